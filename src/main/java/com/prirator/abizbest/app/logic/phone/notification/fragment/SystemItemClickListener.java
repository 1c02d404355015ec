/*
 * Opens PushMessageActivity with the url of the tapped system notification, which it takes from
 * the fragment's adapter.
 */
package com.prirator.abizbest.app.logic.phone.notification.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.prirator.abizbest.api.json.NotificationResult;
import com.prirator.abizbest.app.logic.phone.home.activity.PushMessageActivity;

class SystemItemClickListener implements AdapterView.OnItemClickListener {

    private final SystemNotificationFragment fragment;

    SystemItemClickListener(SystemNotificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // Positions at or past getCount() are ignored. Unlike the order and product lists there is
        // no existence check, so every counted item opens.
        if (position < fragment.adapter.getCount()) {
            NotificationResult.SystemMessageInfo item = (NotificationResult.SystemMessageInfo) fragment.adapter
                    .getDataItem(position);
            Intent intent = new Intent(fragment.getActivity(), PushMessageActivity.class);
            // FLAG_ACTIVITY_NEW_TASK lets the activity start as the root of a new task, or join an
            // existing task that has its affinity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("url", item.getUrl());
            fragment.startActivity(intent);

        }
    }
}
