/*
 * Binds order list items to rows of a paged home-screen list that shows how long each order is
 * past its delivery deadline. getView reuses a passed-in row when there is one and caches the
 * row's child views in an OrderViewHolder stored as the row's tag. It then fills in the bill
 * number, days past the deadline, the purchase date and the first product name, and picks a state
 * icon. Items come from the DataPagerAdapter base through getDataItem, and each row id is taken
 * from its order's own id.
 */
package com.prirator.abizbest.app.logic.phone.home.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirator.abizbest.app.data.order.OrderListItem;
import com.prirator.abizbest.app.logic.DataPagerAdapter;
import com.prirator.abizbest.app.moblie.R;
import com.prirator.abizbest.util.FormatUtils;
import com.squareup.picasso.Picasso;

import java.text.MessageFormat;
import java.util.Date;

import com.prirator.support.v1.util.DateUtils;

public class OrderWaringAdapter extends DataPagerAdapter<OrderListItem>
{
    private Context context;
    /**
     * Built once from the constructor's context, so every inflation in getView reuses the same
     * inflater.
     */
    private LayoutInflater inflater;

    /**
     * 构造方法
     * 
     * @param context
     */
    public OrderWaringAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public long getItemId(int position) {
        // Uses the order's own id rather than its position, so the id follows the order;
        // getDataItem must hold an item at this position.
        return getDataItem(position).getId();
    }

    /**
     * (non-Javadoc)
     * 
     * @see android.widget.Adapter#getView(int, android.view.View,
     *      android.view.ViewGroup)
     */
    @Override
    @SuppressWarnings("deprecation")
    public View getView(int position, View convertView, ViewGroup parent) {
        // A null convertView means there is no row to reuse, so a new row is inflated;
        // attachToRoot is false because the list adds the row itself.
        if (convertView == null) {
            convertView =
                    inflater.inflate(R.layout.adapter_home_main_waring_order_item, parent, false);
        }

        // If we have set holder, then we get it
        OrderViewHolder holder = (OrderViewHolder) convertView.getTag();

        // A freshly inflated row has no tag yet, so the view lookups run once per row; storing the
        // holder as the tag lets later binds skip findViewById.
        if (holder == null) {
            holder = new OrderViewHolder();
            holder.billNoText = (TextView) convertView.findViewById(R.id.tv_order_main_billno);
            holder.addDateText = (TextView) convertView.findViewById(R.id.tv_order_main_adddate);
            holder.property1Text = (TextView) convertView.findViewById(R.id.tv_supplier_property_1);
            holder.property2Text = (TextView) convertView.findViewById(R.id.tv_supplier_property_2);
            holder.property3Text = (TextView) convertView.findViewById(R.id.tv_supplier_property_3);
            holder.lineView = (View) convertView.findViewById(R.id.v_order_main_line_1);
            holder.stateImage = (ImageView) convertView.findViewById(R.id.tv_order_main_state);
            holder.amountText = (TextView) convertView.findViewById(R.id.tv_order_main_amount);
            convertView.setTag(holder);
        }

        // get object
        final OrderListItem orderItem = getDataItem(position);

        holder.billNoText.setText(orderItem.getDisplayBillNo());
        // Days past the deadline are the milliseconds between now and the delivery deadline
        // divided by 86,400,000 per day, with long division truncating, so a deadline 36 hours ago
        // shows 1. The label, the count and the day word are wrapped in the black and red
        // background format strings and rendered as HTML.
        holder.amountText.setText(Html.fromHtml(FormatUtils.concat(
                context,
                MessageFormat.format(context.getString(R.string.common_format_black_background),
                        "超期"),
                MessageFormat.format(context.getString(R.string.common_format_red_background),
                        (new Date().getTime() - orderItem.getDeliveryDeadlineDate().getTime())
                                / (1000 * 3600 * 24)),
                MessageFormat.format(context.getString(R.string.common_format_black_background),
                        "天"))));
        // An order with no purchase date shows the label followed by an empty string instead of a
        // date formatted as yyyy-MM-dd.
        holder.property1Text.setText(FormatUtils.concat(
                context,
                context.getString(R.string.order_home_main_start),
                orderItem.getPurchaseOrderDate() != null ? DateUtils.formatDate(
                        orderItem.getPurchaseOrderDate(), "yyyy-MM-dd") : ""));
        holder.property2Text.setText(FormatUtils.concat(context,
                context.getString(R.string.order_home_main_products),
                orderItem.getFirstProductName()));
        // These three views are hidden on every bind, so in this list a row shows only the bill
        // number, the amount line and two property lines.
        holder.property3Text.setVisibility(View.GONE);
        holder.lineView.setVisibility(View.GONE);
        holder.addDateText.setVisibility(View.GONE);

        // If the state image has a drawing-cache bitmap that is not yet recycled, it is recycled
        // before Picasso loads a new image into the view.
        if (holder.stateImage.getDrawingCache() != null
                && !holder.stateImage.getDrawingCache().isRecycled()) {
            holder.stateImage.getDrawingCache().recycle();
        }

        // Visibility is reset first because a reused row may have been hidden by an earlier
        // state-1 order. State 0 loads one icon, state 1 hides the image, and every other state
        // loads the order_state_2 icon.
        holder.stateImage.setVisibility(View.VISIBLE);
        if (orderItem.getState() == 0) {
            Picasso.with(context).load(R.drawable.order_state_0).into(holder.stateImage);
        } else if (orderItem.getState() == 1) {
            holder.stateImage.setVisibility(View.GONE);
        } else {
            Picasso.with(context).load(R.drawable.order_state_2).into(holder.stateImage);
        }

        return convertView;
    }

    // Buffer of view in order to optimize view loading
    private class OrderViewHolder
    {
        TextView billNoText;
        TextView addDateText;
        ImageView stateImage;
        TextView amountText;
        TextView property1Text;
        TextView property2Text;
        TextView property3Text;
        View lineView;
    }

}
