/*
 * Supplies the rows of the warehouse tracking list, one per WarehouseTrackingProductItem held by
 * the paged data set. Each row is a ProductTrackingView titled with the product name. It always
 * shows the system quantity and a clickable actual-quantity line, and keeps item number, spec and
 * barcode lines as selector items. A click on the actual-quantity line goes to
 * EnterInputClickListener, which reads the product back from that line and starts the entry screen
 * from the activity kept in context.
 */
package com.prirator.abizbest.app.logic.phone.inventory.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prirator.abizbest.app.data.inventory.WarehouseTrackingProductItem;
import com.prirator.abizbest.app.logic.DataPagerAdapter;
import com.prirator.abizbest.app.logic.phone.inventory.ProductTextView;
import com.prirator.abizbest.app.logic.phone.inventory.ProductTrackingView;
import com.prirator.abizbest.app.moblie.R;
import com.prirator.abizbest.common.TextFormat;
import com.prirator.support.v1.util.StringUtils;

import java.text.MessageFormat;
import java.util.ArrayList;

import sunset.gitcore.android.ui.ListItem;

public class WarehouseTrackingProductAdapter extends DataPagerAdapter<WarehouseTrackingProductItem> {

    /**
     * Package-private so EnterInputClickListener can read it; that listener casts it to
     * WarehouseTrackingMainActivity, so the constructor must receive that activity.
     */
    Context context;
    private LayoutInflater inflater;

    public WarehouseTrackingProductAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are the item's own id, so they stay stable when positions shift.
        return getDataItem(position).getId();
    }

    /**
     * Each call builds a complete row for the item at position and inflates it under parent.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final WarehouseTrackingProductItem product = getDataItem(position);
        final ArrayList<ListItem> visibleItems = new ArrayList<>();
        // The unit is appended straight after the plain-formatted system number, with no
        // separator.
        visibleItems.add(new ProductTextView().setValue(TextFormat.formatPlain(product.getSystemNum().doubleValue())+product.getUnit())
                .setTitle("系统数量："));

        // Both branches fill the same template, and the remark (or "" when null or empty) is
        // always the second argument. The first argument is the hint string while actualNum is
        // null, and the formatted count followed by the unit once a count exists.
        final ProductTextView actualInput = new ProductTextView().setProduct(product)
                .setValue((product.getActualNum() == null ? MessageFormat.format(context.getString(R.string.warehouse_tracking_enter_input_text),
                                context.getString(R.string.warehouse_tracking_enter_input_hint),
                        (StringUtils.isNullOrEmpty(product.getRemark()) ? "" : product.getRemark())) :
                                MessageFormat.format(context.getString(R.string.warehouse_tracking_enter_input_text),
                                        TextFormat.formatPlain(product.getActualNum().doubleValue())+product.getUnit(),
                        (StringUtils.isNullOrEmpty(product.getRemark()) ? "" : product.getRemark()))));
        // The listener gets this same view so the click handler can read back the product attached
        // by setProduct above.
        actualInput.setClickListener(new EnterInputClickListener(this,actualInput));
        visibleItems.add(actualInput.setTitle("实盘数量："));

        // These single-line rows go in as selector items, separate from the visible rows.
        final ArrayList<ListItem> hiddenItems = new ArrayList<>();
        hiddenItems.add(new ProductTextView().setSingleLine(true).setValue(product.getProdCustomNo()).setTitle("物品编号："));
        hiddenItems.add(new ProductTextView().setSingleLine(true).setValue(product.getDescItem()).setTitle("型号规格："));
        hiddenItems.add(new ProductTextView().setSingleLine(true).setValue(product.getProBarcode()).setTitle("商品条码："));

        // The cast back to ProductTrackingView is needed because the chained setters return a more
        // general type.
        final ProductTrackingView listItem = (ProductTrackingView) new ProductTrackingView().setProduct(product)
                .setSelectorItems(hiddenItems)
                .setVisibleItems(visibleItems)
                .setTitle(product.getProdName());
        return listItem.createView(inflater, parent);
    }
}
