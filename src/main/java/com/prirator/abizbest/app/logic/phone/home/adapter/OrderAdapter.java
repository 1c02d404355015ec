/*
 * Binds order list items from the paging base adapter into home-screen order rows. Each row shows
 * bill number, amount, supplier, first product, delivery deadline, order date and a state badge. A
 * holder caching all child views is created once per inflated row and kept as the view tag. Every
 * bind resets visibility before deciding it, because a reused row may carry state from another
 * order. Consecutive orders sharing a purchase date are grouped by showing the date and separator
 * line only on the first row of each run.
 */
package com.prirator.abizbest.app.logic.phone.home.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirator.abizbest.app.data.order.OrderListItem;
import com.prirator.abizbest.app.logic.DataPagerAdapter;
import com.prirator.abizbest.app.moblie.R;
import com.prirator.abizbest.common.TextFormat;
import com.prirator.support.v1.util.DateUtils;
import com.squareup.picasso.Picasso;

import java.text.MessageFormat;

/**
 * 首页 订单列表的适配器
 * 
 *
 */
public class OrderAdapter extends DataPagerAdapter<OrderListItem> {

    private Context context;

    private LayoutInflater inflater;

    private class OrderHolder {

        TextView billNo;

        TextView date;

        TextView supplier;

        TextView products;

        TextView delivery;

        TextView amount;

        View line;

        ImageView state;
    }

    /**
     * Keeps the context for string resources and Picasso, and builds the inflater once for all
     * rows.
     */
    public OrderAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public long getItemId(int position) {
        // Row ids come from the order's own id, so they stay tied to the order rather than to its
        // position.
        return getDataItem(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_home_main_order_item, parent, false);
        }
        OrderHolder holder = (OrderHolder) convertView.getTag();
        if (holder == null) {
            holder = new OrderHolder();
            holder.billNo = (TextView) convertView.findViewById(R.id.tv_order_main_billno);
            holder.date = (TextView) convertView.findViewById(R.id.tv_order_main_adddate);
            holder.supplier = (TextView) convertView.findViewById(R.id.tv_order_main_supplier);
            holder.products = (TextView) convertView.findViewById(R.id.tv_order_main_products);
            holder.delivery = (TextView) convertView.findViewById(R.id.tv_order_main_delivery);
            holder.line = convertView.findViewById(R.id.v_order_main_line_1);
            holder.state = (ImageView) convertView.findViewById(R.id.tv_order_main_state);
            holder.amount = (TextView) convertView.findViewById(R.id.tv_order_main_amount);
            convertView.setTag(holder);
        }

        OrderListItem dataItem = getDataItem(position);
        holder.billNo.setText(dataItem.getDisplayBillNo());
        holder.amount.setText(MessageFormat.format(context.getString(R.string.order_main_price),
                TextFormat.formatMoney(dataItem.getAggregateAmount())));
        // A missing deadline shows an empty string, which also clears any date left in a recycled
        // row.
        holder.delivery.setText(dataItem.getDeliveryDeadlineDate() != null ? DateUtils.formatDate(
                dataItem.getDeliveryDeadlineDate(), "yyyy-MM-dd") : "");
        holder.supplier.setText(dataItem.getSupplierName());
        holder.products.setText(MessageFormat.format(
                context.getString(R.string.order_home_main_products_format), dataItem.getFirstProductName()));

        // 同一日期的订单只显示一次日期和分隔线
        holder.line.setVisibility(View.VISIBLE);
        // Both views are made visible first, since a recycled row may have had them hidden by an
        // earlier bind.
        holder.date.setVisibility(View.VISIBLE);
        // Example: purchase dates [A, A, B] give row 0 showing A through the else branch, row 1
        // with date and line hidden because it equals row 0's, and row 2 showing B. Only the
        // immediately preceding item is compared, so each date appears once only if the data is
        // already ordered by date.
        if (position > 0) {
            OrderListItem prev = getDataItem(position - 1);
            if (prev.getPurchaseOrderDate().equals(dataItem.getPurchaseOrderDate())) {
                holder.line.setVisibility(View.GONE);
                holder.date.setVisibility(View.GONE);
            } else {
                holder.date.setText(DateUtils.formatDate(dataItem.getPurchaseOrderDate(),
                        "yyyy-MM-dd"));
            }
        } else {
            holder.date.setText(DateUtils.formatDate(dataItem.getPurchaseOrderDate(), "yyyy-MM-dd"));
        }
        Bitmap bitmap = holder.state.getDrawingCache();
        // 释放图片资源
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        // Visible is restored before the state check because state 1 hides the badge, and a
        // recycled row may come from such an order.
        holder.state.setVisibility(View.VISIBLE);
        // State 0 loads the order_state_0 image, state 1 shows no badge, and any other value falls
        // through to order_state_2.
        if(dataItem.getState() == 0){
            Picasso.with(context).load(R.drawable.order_state_0).into(holder.state);
        }else if(dataItem.getState() == 1){
            holder.state.setVisibility(View.GONE);
        }else{
            Picasso.with(context).load(R.drawable.order_state_2).into(holder.state);
        }

        return convertView;
    }

}
