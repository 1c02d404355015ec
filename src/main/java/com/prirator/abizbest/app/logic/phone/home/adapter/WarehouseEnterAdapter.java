/*
 * Binds warehouse-entry list items into inventory rows with bill number, amount, supplier, product
 * summary, entry date and a separator line. Each inflated row gets a holder of its child views,
 * kept as the view tag, and each bind fills that holder from the item at the given position. Rows
 * whose entry date matches the previous item's hide the date and line, so each run of same-day
 * entries shows one date header.
 */
package com.prirator.abizbest.app.logic.phone.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prirator.abizbest.app.data.inventory.WarehouseEnterListItem;
import com.prirator.abizbest.app.logic.DataPagerAdapter;
import com.prirator.abizbest.app.moblie.R;
import com.prirator.abizbest.common.TextFormat;
import com.prirator.support.v1.util.DateUtils;

import java.text.MessageFormat;

/**
 * 主页 库存中的入库单的适配器
 * 
 *
 */
public class WarehouseEnterAdapter extends DataPagerAdapter<WarehouseEnterListItem> {

    private Context context;

    private LayoutInflater inflater;

    public WarehouseEnterAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are the entry's own id rather than its position.
        return getDataItem(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_home_inventory_warehouseenter_item, parent, false);
        }
        WarehouseEnterHolder holder = (WarehouseEnterHolder) convertView.getTag();
        if (holder == null) {
            holder = new WarehouseEnterHolder();
            holder.billNo = (TextView) convertView.findViewById(R.id.tv_billno);
            holder.date = (TextView) convertView.findViewById(R.id.tv_date);
            holder.supplier = (TextView) convertView.findViewById(R.id.tv_supplier);
            holder.prodAbstract = (TextView) convertView.findViewById(R.id.tv_abstract);
            holder.line = convertView.findViewById(R.id.v_order_main_line_1);
            holder.amount = (TextView) convertView.findViewById(R.id.tv_amount);
            convertView.setTag(holder);
        }

        WarehouseEnterListItem dataItem = getDataItem(position);
        holder.billNo.setText(dataItem.getBillNo());
        // The amount is money-formatted and then placed into the order_main_price string pattern.
        holder.amount.setText(MessageFormat.format(context.getString(R.string.order_main_price),
                TextFormat.formatMoney(dataItem.getAggregateAmount())));
        holder.prodAbstract.setText(dataItem.getProdAbstract());
        holder.supplier.setText(dataItem.getSupplierName());

        // 同一日期的入库单只显示一次日期和分隔线
        holder.line.setVisibility(View.VISIBLE);
        // Visibility is restored first because a recycled row may have been hidden by an earlier
        // same-day bind.
        holder.date.setVisibility(View.VISIBLE);
        // Example: entry dates [D1, D1, D2] show D1 on row 0, nothing on row 1 and D2 on row 2.
        // Only the previous item is compared, so the data must arrive ordered by date to get one
        // header per day.
        if (position > 0) {
            WarehouseEnterListItem prev = getDataItem(position - 1);
            if (prev.getEnterDate().equals(dataItem.getEnterDate())) {
                holder.line.setVisibility(View.GONE);
                holder.date.setVisibility(View.GONE);
            } else {
                holder.date.setText(DateUtils.formatDate(dataItem.getEnterDate(), "yyyy-MM-dd"));
            }
        } else {
            holder.date.setText(DateUtils.formatDate(dataItem.getEnterDate(), "yyyy-MM-dd"));
        }

        return convertView;
    }

    private class WarehouseEnterHolder {

        TextView billNo;

        TextView date;

        TextView supplier;

        TextView prodAbstract;

        TextView amount;

        View line;
    }

}
