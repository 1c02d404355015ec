/*
 * Binds warehouse tracking items from the paged data source to list rows that show a bill number,
 * a status label, a product summary and a date header. getView reuses recycled rows and caches
 * each row's child views in a ViewHolder kept in the row's tag. Rows are grouped by add date: each
 * row is compared with the row above it, and the date text and divider show only on the first row
 * of each run of equal dates.
 */
package com.prirator.abizbest.app.logic.phone.home.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prirator.abizbest.app.data.inventory.WarehouseTrackingListItem;
import com.prirator.abizbest.app.logic.DataPagerAdapter;
import com.prirator.abizbest.app.moblie.R;
import com.prirator.support.v1.util.DateUtils;

import java.text.MessageFormat;

/** 仓储跟踪Adapter */
public class WarehouseTrackingAdapter extends DataPagerAdapter<WarehouseTrackingListItem>
{
    private Context context;
    private LayoutInflater inflater;

    public WarehouseTrackingAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public long getItemId(int position) {
        // Returns the record's own id, so ids follow the data rather than the list position.
        return getDataItem(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_home_main_inventory_warehousetracking_item, parent, false);
        }

        // A recycled row already carries its holder in its tag, but a freshly inflated row does
        // not, so the findViewById lookups run once per row view.
        ViewHolder holder = (ViewHolder) convertView.getTag();

        if (holder == null) {
            holder = new ViewHolder();
            holder.billNoView = (TextView) convertView.findViewById(R.id.tv_order_main_billno);
            holder.addDateView = (TextView) convertView.findViewById(R.id.tv_order_main_adddate);
            holder.productsView = (TextView) convertView.findViewById(R.id.tv_order_main_products);
            holder.lineView = convertView.findViewById(R.id.v_order_main_line_1);
            holder.amountView = (TextView) convertView.findViewById(R.id.tv_order_main_amount);
            convertView.setTag(holder);
        }

        WarehouseTrackingListItem item = getDataItem(position);
        holder.billNoView.setText(item.getBillNo());

        //状态,按状态显示HTML格式文字
        if (item.getStatus() == 0) {
            // Status 0 shows the state_0 string, and any other status value falls through to
            // state_1. Both strings are parsed as HTML.
            holder.amountView.setText(Html.fromHtml(context.getString(R.string.home_main_inventory_tracking_state_0)));
        }else {
            holder.amountView.setText(Html.fromHtml(context.getString(R.string.home_main_inventory_tracking_state_1)));
        }
        //描述信息
        holder.productsView.setText(MessageFormat.format(
                context.getString(R.string.order_home_main_products_format),
                item.getProdAbstract()));

        // Both views are reset to visible first, because a recycled row may have been hidden while
        // it showed an earlier position.
        holder.lineView.setVisibility(View.VISIBLE);
        holder.addDateView.setVisibility(View.VISIBLE);

        if (position > 0)
        {
            WarehouseTrackingListItem prev = getDataItem(position - 1);
            // Example: if rows 4 and 5 share an add date, row 5 hides its date and line and sits
            // under row 4's header. equals requires getAddDate to be non-null.
            if (prev.getAddDate().equals(item.getAddDate())) {
                holder.lineView.setVisibility(View.GONE);
                holder.addDateView.setVisibility(View.GONE);
            }
            else {
                holder.addDateView.setText(
                        DateUtils.formatDate(item.getAddDate(), "yyyy-MM-dd"));
            }
        }
        else {
            // Row 0 has no row above it to compare with, so it always shows its date.
            holder.addDateView.setText(DateUtils.formatDate(
                    item.getAddDate(), "yyyy-MM-dd"));
        }
        return convertView;
    }

    private class ViewHolder
    {
        TextView billNoView;
        TextView addDateView;
        TextView productsView;
        TextView amountView;
        View lineView;
    }
}
