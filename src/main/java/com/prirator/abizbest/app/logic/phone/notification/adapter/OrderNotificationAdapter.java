/*
 * Turns order notification records into list rows. getView inflates a row or reuses one, keeps its
 * child views in a holder stored as the view tag, and fills the row from the item at that
 * position. An isExist flag on each item switches between a no-data style and a data style. A type
 * flag picks one of two warning texts, and a status string picks one of three state icons, which
 * Picasso loads. The added-time label is hidden when it would repeat the previous row's time, so
 * getView also reads the item at position - 1.
 */
package com.prirator.abizbest.app.logic.phone.notification.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirator.abizbest.common.RelativeDateFormatter;
import com.prirator.abizbest.api.json.NotificationResult;
import com.prirator.abizbest.app.logic.DataPagerAdapter;
import com.prirator.abizbest.app.moblie.R;
import com.prirator.support.v1.util.DateUtils;
import com.prirator.support.v1.util.StringUtils;
import com.squareup.picasso.Picasso;

import java.text.MessageFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Row items come from the superclass through getDataItem. This class keeps only the context, used
 * for string lookups and Picasso, and an inflater built once from that context.
 */
public class OrderNotificationAdapter extends DataPagerAdapter<NotificationResult.OrderMessageInfo> {

    private Context context;

    private LayoutInflater inflater;

    public OrderNotificationAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * The id is the position itself, so an item's id changes when items before it are added or
     * removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Only a null convertView is inflated fresh. A recycled row keeps its old texts and
        // visibilities, so every field below must be set again on each call.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_notification_order_item, parent, false);

        }
        OrderViewHolder holder = (OrderViewHolder) convertView.getTag();
        // A newly inflated row has no tag yet. Finding its children once here and storing them as
        // the tag means later reuses skip the findViewById calls.
        if (holder == null) {
            holder = new OrderViewHolder();
            holder.warning = (TextView) convertView.findViewById(R.id.tv_notification_main_order_waring);
            holder.addTime = (TextView) convertView.findViewById(R.id.tv_notification_main_order_addtime);
            holder.billNo = (TextView) convertView.findViewById(R.id.tv_notification_main_order_billno);
            holder.purchaseOrderDate = (TextView) convertView
                    .findViewById(R.id.tv_notification_main_order_purchaseorderdate);
            holder.deliveryDeadlineDate = (TextView) convertView
                    .findViewById(R.id.tv_notification_main_order_deliverydeadlinedate);
            holder.prodInfo = (TextView) convertView.findViewById(R.id.tv_notification_main_order_prodinfo);
            holder.stateIcon = (ImageView) convertView.findViewById(R.id.iv_notification_main_order_state);

            holder.noDataText = (TextView) convertView.findViewById(R.id.tv_notification_main_order_no_data);
            holder.noDataIcon = convertView.findViewById(R.id.iv_notification_main_order_no_data);
            holder.dataText = convertView.findViewById(R.id.tv_notification_main_order_data);
            holder.dataIcon = convertView.findViewById(R.id.iv_notification_main_order_data);

            convertView.setTag(holder);
        }

        final NotificationResult.OrderMessageInfo item = this.getDataItem(position);

        // 设置是否有数据的样式变化
        holder.noDataText.setVisibility(item.getIsExist() < 1 ? View.VISIBLE : View.GONE);
        // Any isExist below 1 shows the no-data text and icon, and any value above 0 shows the
        // data text and icon. The server message is chosen only for exactly 0, so -1 gets the app
        // message; 2 also gets the app message, but the text is then hidden.
        holder.noDataText.setText(item.getIsExist() == 0 ? context
                .getString(R.string.notification_main_order_server_no_data) : context
                .getString(R.string.notification_main_order_app_no_data));
        holder.noDataIcon.setVisibility(item.getIsExist() < 1 ? View.VISIBLE : View.GONE);
        holder.dataText.setVisibility(item.getIsExist() > 0 ? View.VISIBLE : View.GONE);
        holder.dataIcon.setVisibility(item.getIsExist() > 0 ? View.VISIBLE : View.GONE);

        // Type 1 selects the first warning template and any other type the second. The day count
        // is passed as an absolute value, so leftDays of -3 and 3 both insert 3, and Html.fromHtml
        // renders markup in the template.
        holder.warning.setText(item.getType() == 1 ? Html.fromHtml(MessageFormat.format(
                context.getString(R.string.notification_main_order_waring_1), Math.abs(item.getLeftDays())))
                : Html.fromHtml(MessageFormat.format(context.getString(R.string.notification_main_order_waring_2),
                        Math.abs(item.getLeftDays()))));

        // A null or empty bill number is shown as an empty string instead.
        holder.billNo.setText(StringUtils.isNullOrEmpty(item.getBillNoDisplay()) ? "" : item.getBillNoDisplay());
        // Both dates are shown in the yyyy-MM-dd pattern, with no time part.
        holder.purchaseOrderDate.setText(DateUtils.formatDate(item.getPurchaseOrderDate(), "yyyy-MM-dd"));
        holder.deliveryDeadlineDate.setText(DateUtils.formatDate(item.getDeliveryDeadlineDate(), "yyyy-MM-dd"));
        holder.prodInfo.setText(StringUtils.isNullOrEmpty(item.getProdAbstract()) ? "" : item
                .getProdAbstract());

        // Setting the label visible first matters because a recycled row may still have it hidden.
        // The row at position 0 never reaches the check below, so it always shows its time.
        holder.addTime.setVisibility(View.VISIBLE);
        holder.addTime.setText(RelativeDateFormatter.formatRelativeDate(item.getAddedTime()));

        // Today truncated to midnight, compared with the current item's truncated added day.
        Date todayDate = org.apache.commons.lang3.time.DateUtils.truncate(new Date(), Calendar.DATE);

        // Hide the time label when it repeats the previous item's (same minute today, same day otherwise)
        if (position > 0) {
            NotificationResult.OrderMessageInfo preDataItem = getDataItem(position - 1);
            Date preEntryTime = org.apache.commons.lang3.time.DateUtils.truncate(preDataItem.getAddedTime(), Calendar.DATE);
            Date curEntryTime = org.apache.commons.lang3.time.DateUtils.truncate(item.getAddedTime(), Calendar.DATE);
            // For an item added today, only a repeat within the same minute hides the label. Times
            // of 10:05:10 and 10:05:50 both truncate to 10:05, so the label is hidden; 10:05:50
            // followed by 10:06:01 keeps it. Only the current item's day is tested against today.
            if (todayDate.equals(curEntryTime)) {
                if (org.apache.commons.lang3.time.DateUtils.isSameInstant(
                        org.apache.commons.lang3.time.DateUtils.truncate(preDataItem.getAddedTime(), Calendar.MINUTE),
                        org.apache.commons.lang3.time.DateUtils.truncate(item.getAddedTime(), Calendar.MINUTE))) {
                    holder.addTime.setVisibility(View.GONE);
                } else {
                    holder.addTime.setVisibility(View.VISIBLE);
                }
            } else {
                // For days before today the whole day counts, so among items added on the same
                // past day only the first shows its label.
                if (preEntryTime.equals(curEntryTime)) {
                    holder.addTime.setVisibility(View.GONE);
                } else {
                    holder.addTime.setVisibility(View.VISIBLE);
                }
            }
        }

        Bitmap bitmap = holder.stateIcon.getDrawingCache();
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();  
        }
        
        // Status "0" and "1" get their own icons, and every other value gets order_state_2. The
        // status must not be null, since equals is called on it.
        if (item.getProdStatus().equals("0")) {
            Picasso.with(context).load(R.drawable.order_state_0).into(holder.stateIcon);
        } else if (item.getProdStatus().equals("1")) {
            Picasso.with(context).load(R.drawable.order_state_1).into(holder.stateIcon);
        } else {
            Picasso.with(context).load(R.drawable.order_state_2).into(holder.stateIcon);
        }

        return convertView;
    }

    /**
     * Child views of one row, found once and then reused through the view tag.
     */
    private class OrderViewHolder {

        TextView warning;
        TextView addTime;
        TextView billNo;
        TextView purchaseOrderDate;
        TextView deliveryDeadlineDate;
        TextView prodInfo;
        ImageView stateIcon;

        TextView noDataText;
        View noDataIcon;
        View dataText;
        View dataIcon;
    }
}
