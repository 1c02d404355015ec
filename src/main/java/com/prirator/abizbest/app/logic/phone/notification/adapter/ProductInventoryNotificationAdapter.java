/*
 * Turns product inventory notification records into list rows, using the same holder-in-tag reuse
 * as the other notification adapters. Each row shows a product's name, its quantity with unit, its
 * code and its description, filling the last three into HTML-capable string templates. An isExist
 * flag switches between a no-data style and a data style. The added-time label is hidden when it
 * repeats the previous row's time, so getView also reads the item at position - 1.
 */
package com.prirator.abizbest.app.logic.phone.notification.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prirator.abizbest.common.RelativeDateFormatter;
import com.prirator.abizbest.api.json.NotificationResult;
import com.prirator.abizbest.app.logic.DataPagerAdapter;
import com.prirator.abizbest.app.moblie.R;
import com.prirator.support.v1.util.StringUtils;

import java.text.MessageFormat;
import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang3.time.DateUtils;

/**
 * Row items come from the superclass through getDataItem. The class keeps the context for string
 * lookups and an inflater built once from it.
 */
public class ProductInventoryNotificationAdapter extends DataPagerAdapter<NotificationResult.ProductMessageInfo> {

    private Context context;

    private LayoutInflater inflater;

    public ProductInventoryNotificationAdapter(Context context) {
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
        // Only a null convertView is inflated fresh. A recycled row keeps its old state, so every
        // view below is set again on each call.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_notification_product_item, parent, false);
        }
        ProductViewHolder holder = (ProductViewHolder) convertView.getTag();
        // A new row has no tag yet. Its children are found once and stored in the tag for later
        // reuse.
        if (holder == null) {
            holder = new ProductViewHolder();
            holder.productName = (TextView) convertView.findViewById(R.id.tv_notification_main_product_name);
            holder.quantity = (TextView) convertView.findViewById(R.id.tv_notification_main_product_quantity);
            holder.productCode = (TextView) convertView.findViewById(R.id.tv_notification_main_product_code);
            holder.description = (TextView) convertView.findViewById(R.id.tv_notification_main_product_description);
            holder.addTime = (TextView) convertView.findViewById(R.id.tv_notification_main_product_addtime);

            holder.noDataText = (TextView) convertView.findViewById(R.id.tv_notification_main_product_no_data);
            holder.noDataIcon = convertView.findViewById(R.id.iv_notification_main_product_no_data);
            holder.dataText = convertView.findViewById(R.id.tv_notification_main_product_data);
            holder.dataIcon = convertView.findViewById(R.id.iv_notification_main_product_data);

            convertView.setTag(holder);
        }

        final NotificationResult.ProductMessageInfo item = this.getDataItem(position);

        // 设置是否有数据的样式变化
        holder.noDataText.setVisibility(item.getIsExist() < 1 ? View.VISIBLE : View.GONE);
        // Any isExist below 1 shows the no-data views and any value above 0 shows the data views.
        // The server message is chosen only for exactly 0, so -1 gets the app message.
        holder.noDataText.setText(item.getIsExist() == 0 ? context.getString(R.string.notification_main_product_server_no_data) : context
                .getString(R.string.notification_main_product_app_no_data));
        holder.noDataIcon.setVisibility(item.getIsExist() < 1 ? View.VISIBLE : View.GONE);
        holder.dataText.setVisibility(item.getIsExist() > 0 ? View.VISIBLE : View.GONE);
        holder.dataIcon.setVisibility(item.getIsExist() > 0 ? View.VISIBLE : View.GONE);

        holder.productName.setText(item.getProdName());
        // A quantity above 0 uses the normal template, while 0 or a negative count uses the low
        // template. For example, 5 with unit "box" fills the normal one, and 0 fills the low one.
        holder.quantity.setText(Html.fromHtml(item.getNowQuantity() > 0 ? MessageFormat.format(context.getString(R.string.notification_main_product_quantity),
                                                                                               item.getNowQuantity(),
                                                                                               item.getUnit())
                                                                       : MessageFormat.format(context.getString(R.string.notification_main_product_quantity_low),
                                                                                              item.getNowQuantity(),
                                                                                              item.getUnit())));
        // A null or empty product code is inserted as an empty string, so the template's own text
        // still shows.
        holder.productCode.setText(Html.fromHtml(MessageFormat.format(context.getString(R.string.notification_main_product_code), StringUtils.isNullOrEmpty(item.getProdNoDisplay()) ? ""
                                                                                                                                                                                 : item.getProdNoDisplay())));
        // A null or empty description is likewise inserted as an empty string.
        holder.description.setText(Html.fromHtml(MessageFormat.format(context.getString(R.string.notification_main_product_description), StringUtils.isNullOrEmpty(item.getDescItem()) ? ""
                                                                                                                                                                                          : item.getDescItem())));

        // The label is reset to visible because a recycled row may have it hidden, and position 0
        // always keeps it.
        holder.addTime.setVisibility(View.VISIBLE);
        holder.addTime.setText(RelativeDateFormatter.formatRelativeDate(item.getAddedTime()));

        Date todayDate = DateUtils.truncate(new Date(), Calendar.DATE);

        // Hide the time label when it repeats the previous item's (same minute today, same day otherwise)
        if (position > 0) {
            NotificationResult.ProductMessageInfo preDataItem = getDataItem(position - 1);
            Date preEntryTime = DateUtils.truncate(preDataItem.getAddedTime(), Calendar.DATE);
            Date curEntryTime = DateUtils.truncate(item.getAddedTime(), Calendar.DATE);
            // For an item added today, the label is hidden only when both times fall in the same
            // minute. For earlier days it is hidden whenever both items share the same day.
            if (todayDate.equals(curEntryTime)) {
                if (DateUtils.isSameInstant(DateUtils.truncate(preDataItem.getAddedTime(), Calendar.MINUTE),
                                            DateUtils.truncate(item.getAddedTime(), Calendar.MINUTE))) {
                    holder.addTime.setVisibility(View.GONE);
                } else {
                    holder.addTime.setVisibility(View.VISIBLE);
                }
            } else {
                if (preEntryTime.equals(curEntryTime)) {
                    holder.addTime.setVisibility(View.GONE);
                } else {
                    holder.addTime.setVisibility(View.VISIBLE);
                }
            }
        }

        return convertView;
    }

    /**
     * Child views of one row, found once and then reused through the view tag.
     */
    private class ProductViewHolder {

        TextView productName;
        TextView quantity;
        TextView productCode;
        TextView addTime;
        TextView description;

        TextView noDataText;
        View noDataIcon;
        View dataText;
        View dataIcon;
    }
}
