/*
 * Binds product list items into home-screen product rows with name, reference price, code,
 * description, stock level with min/max warnings, an image flag and an optional selection
 * checkbox. setCheckedMode decides, on the next bind, whether checkboxes appear. The chosen items
 * live in selectedItems, which each bind reads to restore a row's checked state and which
 * clearAllData empties along with the data. Holders and their checkbox listener are created once
 * per inflated row and reused. Every bind then resets the row's visibility, inventory colour and
 * click handling for the current item.
 */
package com.prirator.abizbest.app.logic.phone.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirator.abizbest.app.data.product.ProductListItem;
import com.prirator.abizbest.app.logic.DataPagerAdapter;
import com.prirator.abizbest.app.moblie.R;
import com.prirator.abizbest.common.TextFormat;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 主页 商品的Adapter
 * 
 *
 */
public class ProductAdapter extends DataPagerAdapter<ProductListItem> {

    private Context context;

    private boolean checkedMode = false;

    /**
     * Items the user has checked. Membership is tested with contains, so it depends on
     * ProductListItem equality, and getSelectedItems hands out this same list rather than a copy.
     */
    ArrayList<ProductListItem> selectedItems;

    private class ProductHolder {

        TextView name;

        TextView price;

        TextView code;

        TextView description;

        TextView inventory;

        TextView warning;

        ImageView imageFlag;

        ImageView warningImage;

        CheckBox checkbox;

        View container;
    }

    public ProductAdapter(Context context) {
        this.context = context;
        selectedItems = new ArrayList<ProductListItem>();
    }

    /**
     * Only affects rows bound afterwards; the caller has to refresh the list for visible rows to
     * change.
     */
    public void setCheckedMode(boolean checkedMode) {
        this.checkedMode = checkedMode;
    }

    public List<ProductListItem> getSelectedItems() {
        return selectedItems;
    }

    @Override
    public void clearAllData() {
        super.clearAllData();
        // Selection is cleared together with the data, so no selected item outlives the list it
        // came from.
        selectedItems.clear();
    }

    @Override
    public long getItemId(int position) {
        return getDataItem(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 第一次构建并初始化
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_home_main_product_item, parent, false);
        }

        ProductHolder holder = (ProductHolder) convertView.getTag();
        if (holder == null) {
            holder = new ProductHolder();
            holder.container = convertView.findViewById(R.id.rl_adapter_home_main_product);
            holder.name = (TextView) convertView.findViewById(R.id.tv_product_name);
            holder.price = (TextView) convertView.findViewById(R.id.product_item_price);
            holder.code = (TextView) convertView.findViewById(R.id.tv_product_code);
            holder.description = (TextView) convertView.findViewById(R.id.tv_product_description);
            holder.inventory = (TextView) convertView.findViewById(R.id.tv_home_main_product_filter_inventory);
            holder.warning = (TextView) convertView.findViewById(R.id.tv_product_waring);
            holder.imageFlag = (ImageView) convertView.findViewById(R.id.iv_product_hasimg);
            holder.warningImage = (ImageView) convertView.findViewById(R.id.iv_product_waringimg);
            holder.checkbox = (CheckBox) convertView.findViewById(R.id.cb_product_checked);

            // One listener per inflated row, created with this adapter; it stays attached while
            // the row is rebound to other items.
            holder.checkbox.setOnCheckedChangeListener(new ProductCheckListener(this));
            convertView.setTag(holder);
        }

        // 绑定 数据
        ProductListItem dataItem = getDataItem(position);
        holder.name.setText(dataItem.getName());
        // A null reference price shows an empty string. Otherwise the price is formatted with
        // grouping and two decimals and placed into the order_main_price pattern.
        holder.price.setText(dataItem.getReferencePrice() == null ? "" : MessageFormat.format(context.
                getString(R.string.order_main_price), TextFormat.formatGroupedTwoDecimals(dataItem
                        .getReferencePrice().doubleValue())));
        holder.code.setText(dataItem.getDisplayCode());
        holder.description.setText(dataItem.getDescription());

        // A zero inventory count shows the no-inventory text in the faded colour and hides both
        // warnings, without looking at the quantity limits.
        if (dataItem.getInventoryCount() == 0) {
            holder.inventory.setVisibility(View.VISIBLE);
            holder.inventory.setTextColor(context.getResources().getColor(R.color.black_10p));
            holder.inventory.setText(context.getString(R.string.home_main_product_no_inv));
            holder.warning.setVisibility(View.GONE);
            holder.warningImage.setVisibility(View.GONE);
        } else {
            holder.inventory.setVisibility(View.VISIBLE);
            // The text is the formatted current quantity with the unit appended directly, with no
            // separator between them.
            holder.inventory.setText(MessageFormat.format("{0}{1}",
                    TextFormat.formatPlain(dataItem.getCurrentQuantity()), dataItem.getUnit()));
            // A limit of -1 disables that check. Example: min 5 with current 3 gives red text and
            // the min warning; max 10 with current 12 gives the max warning; current 7 within both
            // limits is green. The min check runs first, so it wins if both could apply.
            if (dataItem.getMinQuantity() != -1 && dataItem.getCurrentQuantity() < dataItem.getMinQuantity()) {
                holder.inventory.setTextColor(context.getResources().getColor(R.color.red));
                holder.warning.setVisibility(View.VISIBLE);
                holder.warningImage.setVisibility(View.VISIBLE);
                holder.warning.setText(context.getString(R.string.home_main_product_min_waring));
            } else if (dataItem.getMaxQuantity() != -1 && dataItem.getCurrentQuantity() > dataItem.getMaxQuantity()) {
                holder.inventory.setTextColor(context.getResources().getColor(R.color.red));
                holder.warning.setVisibility(View.VISIBLE);
                holder.warningImage.setVisibility(View.VISIBLE);
                holder.warning.setText(context.getString(R.string.home_main_product_max_waring));
            } else {
                holder.inventory.setTextColor(context.getResources().getColor(R.color.green));
                holder.warning.setVisibility(View.GONE);
                holder.warningImage.setVisibility(View.GONE);
            }
        }
        int imageCount = dataItem.getImageCount();
        holder.imageFlag.setVisibility(imageCount > 0 ? View.VISIBLE : View.GONE);

        // The branch below tests the checkbox's own visibility, which was just set from
        // checkedMode, so the two always agree.
        holder.checkbox.setVisibility(checkedMode ? View.VISIBLE : View.GONE);
        // 设置checkbox可见的时候 行的样式
        if (holder.checkbox.getVisibility() == View.VISIBLE) {
            holder.container.setOnClickListener(new CheckBoxToggleListener(this, holder.checkbox));
            holder.container.setBackgroundColor(context.getResources().getColor(R.color.white));
            // The tag is set before setChecked. setChecked fires the row's checked-change listener
            // when the state changes, and by then the tag already holds this row's item instead of
            // the one the recycled view showed before.
            holder.checkbox.setTag(dataItem);
            holder.checkbox.setChecked(selectedItems.contains(dataItem));
        } else {
            // Both the listener and the clickability are cleared, so a row recycled from checked
            // mode stops taking taps on its container.
            holder.container.setOnClickListener(null);
            holder.container.setClickable(false);
        }

        return convertView;
    }
}
