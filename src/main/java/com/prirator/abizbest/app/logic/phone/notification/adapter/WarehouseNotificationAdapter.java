/*
 * Binds product stock notices to recycled list rows: each row shows either a missing-product
 * message or the product's name, code and current quantity, plus the amount by which stock misses
 * or exceeds a limit, chosen by the type fixed at construction. getView inflates a row only when
 * none is recycled and caches its child views in a ViewHolder kept as the row's tag. It then fills
 * that holder from getDataItem(position). It also compares each item's added time with the item
 * just above it, so a timestamp is hidden only between adjacent items.
 */
package com.prirator.abizbest.app.logic.phone.notification.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prirator.abizbest.common.RelativeDateFormatter;
import com.prirator.abizbest.api.json.NotificationResult.ProductMessageInfo;
import com.prirator.abizbest.app.logic.DataPagerAdapter;
import com.prirator.abizbest.app.moblie.R;

import java.text.MessageFormat;
import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang3.time.DateUtils;

import com.prirator.support.v1.util.StringUtils;

public class WarehouseNotificationAdapter extends DataPagerAdapter<ProductMessageInfo> {
    private Context context;
    private LayoutInflater inflater;

    /**
     * Fixed for the adapter's lifetime: the under-limit fragment passes 7 and the over-limit
     * fragment passes 8, and any other value sets neither the quantity row's nor the notice row's
     * text.
     */
    private int type;

    public WarehouseNotificationAdapter(Context context,int type) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.type = type;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Passing false gives the row the parent's layout params without attaching it, because the
        // list attaches returned views itself.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_notification_product_item, parent, false);
        }

        // A recycled row already carries its holder as its tag, so the findViewById lookups below
        // run once per row view, not once per bind.
        ViewHolder handler = (ViewHolder) convertView.getTag();
        if (handler == null) {
            handler = new ViewHolder();
            handler.productName = (TextView) convertView.findViewById(R.id.tv_notification_main_product_name);
            handler.quantity = (TextView) convertView.findViewById(R.id.tv_notification_main_product_quantity);
            handler.productCode = (TextView) convertView.findViewById(R.id.tv_notification_main_product_code);
            handler.description = (TextView) convertView.findViewById(R.id.tv_notification_main_product_description);
            handler.notice = (TextView) convertView.findViewById(R.id.tv_notification3);
            // The notice row is made visible once, when the holder is built, and nothing later in
            // this method hides it.
            handler.notice.setVisibility(View.VISIBLE);
            handler.addTime = (TextView) convertView.findViewById(R.id.tv_notification_main_product_addtime);
            handler.noDataText = (TextView) convertView.findViewById(R.id.tv_notification_main_product_no_data);
            handler.noDataIcon = convertView.findViewById(R.id.iv_notification_main_product_no_data);
            handler.dataText = convertView.findViewById(R.id.tv_notification_main_product_data);
            handler.dataIcon = convertView.findViewById(R.id.iv_notification_main_product_data);
            convertView.setTag(handler);
        }

        ProductMessageInfo current = getDataItem(position);

        // getIsExist drives two exclusive states: a value below 1 shows the no-data text and icon,
        // and a value above 0 shows the data text and icon. A value of 0 picks the server no-data
        // string, while a negative value such as -1 picks the app one.
        handler.noDataText.setVisibility(current.getIsExist() < 1 ? View.VISIBLE : View.GONE);
        handler.noDataText.setText(current.getIsExist() == 0? context.getString(R.string.notification_main_product_server_no_data) : context.getString(R.string.notification_main_product_app_no_data) );
        handler.noDataIcon.setVisibility(current.getIsExist() < 1 ? View.VISIBLE : View.GONE);
        handler.dataText.setVisibility(current.getIsExist() <= 0 ? View.GONE : View.VISIBLE);
        handler.dataIcon.setVisibility(current.getIsExist() <= 0 ? View.GONE : View.VISIBLE);
        handler.productName.setText(current.getProdName());
        // A null or empty display code becomes an empty string first, because MessageFormat would
        // otherwise print the word null into the label.
        handler.productCode.setText(Html.fromHtml(MessageFormat.format(context.getString(R.string.notification_main_product_code),
                          (StringUtils.isNullOrEmpty(current.getProdNoDisplay()) ? "" : current.getProdNoDisplay()))));

        // Reset to visible because a recycled row may have had its time hidden by the grouping
        // below; the row at position 0 always keeps it.
        handler.addTime.setVisibility(View.VISIBLE);

        handler.addTime.setText(RelativeDateFormatter.formatRelativeDate(current.getAddedTime()));
        handler.description.setText(Html.fromHtml(MessageFormat.format(context.getString(R.string.notification_main_product_current_quantity), current.getNowQuantity(), current.getUnit())));

        // type 7 shows the shortage below the lower limit, type 8 the excess above the upper limit
        if(type == 7){
            // Shortage is the lower limit minus the current quantity, e.g. a lower limit of 10 and
            // a current quantity of 4 gives 6.
            handler.quantity.setText(Html.fromHtml(MessageFormat.format(context.getString(R.string.notification_main_product_quantity_lost),
                    (current.getLowerQuantity() - current.getNowQuantity()), current.getUnit())));
            handler.notice.setText(Html.fromHtml(MessageFormat.format(context.getString(R.string.notification_main_product_low_quantity), current.getLowerQuantity(), current.getUnit())));
        }else if(type == 8){
            // Excess is the current quantity minus the upper limit, e.g. a current quantity of 25
            // and an upper limit of 20 gives 5.
            handler.quantity.setText(Html.fromHtml(MessageFormat.format(context.getString(R.string.notification_main_product_quantity_over),
                    (current.getNowQuantity() - current.getUpperQuantity()),  current.getUnit())));
            handler.notice.setText(Html.fromHtml(MessageFormat.format(context.getString(R.string.notification_main_product_over_quantity), current.getUpperQuantity(), current.getUnit())));
        }

        // Midnight today; the current item counts as added today when its own truncated day equals
        // this.
        Date now = DateUtils.truncate(new Date(), Calendar.DATE);
        if (position > 0) {
            ProductMessageInfo previous = getDataItem(position - 1);
            //转换成每天显示 date=date.truncate（field） ;方法尽可能将date裁剪到指定的对象类型。
            Date addTimePrevious = DateUtils.truncate(previous.getAddedTime(), Calendar.DATE);
            Date addTime = DateUtils.truncate(current.getAddedTime(), Calendar.DATE);

            // Items added today are grouped by minute, e.g. 09:15:10 below 09:15:50 both truncate
            // to 09:15, so the lower row hides its time.
            if (now.equals(addTime)) {
                if (DateUtils.isSameInstant(DateUtils.truncate(previous.getAddedTime(), Calendar.MINUTE), DateUtils.truncate(current.getAddedTime(), Calendar.MINUTE))) {
                    handler.addTime.setVisibility(View.GONE);
                } else {
                    handler.addTime.setVisibility(View.VISIBLE);
                }
            } else {
                // Older items are grouped by day, e.g. yesterday 17:00 below yesterday 08:00 hides
                // its time, while a change of day shows it.
                if (addTimePrevious.equals(addTime)) {
                    handler.addTime.setVisibility(View.GONE);
                } else {
                    handler.addTime.setVisibility(View.VISIBLE);
                }
            }
        }
        return convertView;
    }

    /**
     * Holds one row's child views so later binds skip the lookups; the data text and the icons are
     * plain Views because only their visibility is changed.
     */
    private class ViewHolder {
        TextView productName;
        TextView quantity;
        TextView productCode;
        TextView description;
        TextView notice;

        TextView addTime;
        TextView noDataText;
        View noDataIcon;
        View dataText;
        View dataIcon;
    }
}
