/*
 * Turns system notification records into list rows showing a title, a subtitle and a relative
 * start time. It uses the same holder-in-tag reuse as the other notification adapters. The time
 * label is hidden when it would repeat the previous row's start time: within the same minute for
 * items starting today, and within the same day for earlier dates.
 */
package com.prirator.abizbest.app.logic.phone.notification.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prirator.abizbest.common.RelativeDateFormatter;
import com.prirator.abizbest.api.json.NotificationResult;
import com.prirator.abizbest.app.logic.DataPagerAdapter;
import com.prirator.abizbest.app.moblie.R;

import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang3.time.DateUtils;

/**
 * Row items come from the superclass through getDataItem, and an inflater is built once from the
 * context.
 */
public class SystemNotificationAdapter extends DataPagerAdapter<NotificationResult.SystemMessageInfo> {


    private Context context;

    private LayoutInflater inflater;

    public SystemNotificationAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * The id is the position itself, so an item's id shifts when earlier items change.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Only a null convertView is inflated. Reused rows must have their title, content and time
        // visibility set again below.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_notification_system_item, parent, false);
        }
        SystemViewHolder holder = (SystemViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new SystemViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.content = (TextView) convertView.findViewById(R.id.tv_content);
            holder.content = (TextView) convertView.findViewById(R.id.tv_content);
            holder.time = (TextView) convertView.findViewById(R.id.tv_time);
            convertView.setTag(holder);
        }

        final NotificationResult.SystemMessageInfo item = this.getDataItem(position);
        // The subtitle fills the content view.
        holder.title.setText(item.getTitle());
        holder.content.setText(item.getSubtitle());
        // The label is reset to visible because a recycled row may have it hidden, and position 0
        // always keeps it.
        holder.time.setVisibility(View.VISIBLE);
        holder.time.setText(RelativeDateFormatter.formatRelativeDate(item.getStartTime()));

        Date todayDate = DateUtils.truncate(new Date(), Calendar.DATE);

        // Hide the time label when it repeats the previous item's (same minute today, same day otherwise)
        if (position > 0) {
            // The comparison uses start times, not added times. Two items starting today at
            // 09:30:05 and 09:30:40 share the minute 09:30, so the second one hides its label.
            NotificationResult.SystemMessageInfo preDataItem = getDataItem(position - 1);
            Date preEntryTime = DateUtils.truncate(preDataItem.getStartTime(), Calendar.DATE);
            Date curEntryTime = DateUtils.truncate(item.getStartTime(), Calendar.DATE);
            if (todayDate.equals(curEntryTime)) {
                if (DateUtils.isSameInstant(DateUtils.truncate(preDataItem.getStartTime(), Calendar.MINUTE),
                                            DateUtils.truncate(item.getStartTime(), Calendar.MINUTE))) {
                    holder.time.setVisibility(View.GONE);
                } else {
                    holder.time.setVisibility(View.VISIBLE);
                }
            } else {
                // For a start day before today, a previous item on the same day hides the label.
                if (preEntryTime.equals(curEntryTime)) {
                    holder.time.setVisibility(View.GONE);
                } else {
                    holder.time.setVisibility(View.VISIBLE);
                }
            }
        }
        return convertView;
    }

    /**
     * Child views of one row, found once and kept in the view tag.
     */
    private class SystemViewHolder {

        TextView title;
        TextView content;
        TextView extraText;
        TextView time;

    }
}
