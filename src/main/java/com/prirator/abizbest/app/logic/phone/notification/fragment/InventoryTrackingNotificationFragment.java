/*
 * Loads inventory tracking notices page by page into a list built from the shared notification
 * layout and backed by ProductInventoryNotificationAdapter. initSections reads the user id and
 * sets up the action bar and body, leaving the error and no-data layouts hidden. It then attaches
 * the adapter and starts the first load before registering the load-more listener. Startup and the
 * retry button both go through loadData, which shows a progress dialog and subscribes a result
 * handler that runs on the main thread.
 */
package com.prirator.abizbest.app.logic.phone.notification.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.prirator.abizbest.common.DialogHelper;
import com.prirator.abizbest.api.Api;
import com.prirator.abizbest.app.AppHolder;
import com.prirator.abizbest.app.logic.LayoutHelper;
import com.prirator.abizbest.app.logic.LogicFragment;
import com.prirator.abizbest.app.logic.phone.notification.adapter.ProductInventoryNotificationAdapter;
import com.prirator.abizbest.app.moblie.R;

import rx.android.schedulers.AndroidSchedulers;

import sunset.gitcore.android.widget.LoadMoreListView;

/**
 * Lists inventory tracking notices with the product notification adapter, with paging but no item click
 * handler.
 */
public class InventoryTrackingNotificationFragment extends LogicFragment implements View.OnClickListener {

    private ImageButton backButton;
    private TextView titleView;
    private Button retryButton;
    /**
     * Package-private, so the tracking request, subscriber and load-more listener in this package
     * can reach these fields through the fragment they receive.
     */
    View noDataLayout;
    View errorLayout;

    LoadMoreListView listView;

    ProductInventoryNotificationAdapter adapter;

    long userId;

    @Override
    public void initSections() {
        // Read from the session before anything else in setup, so the user id is already set when
        // the first load runs.
        userId = AppHolder.instance.getSession().getUser().getUserId();
        LayoutHelper bar = getActionBar();
        bar.inflateChild(R.layout.actionbar_common);
        backButton = (ImageButton) bar.findChild(R.id.btn_actionbar_back);
        backButton.setOnClickListener(this);

        titleView = (TextView) bar.findChild(R.id.tv_actionbar_title);
        titleView.setText(R.string.settings_message_5);

        LayoutHelper builder = getBody();
        builder.inflateChild(R.layout.fragment_notification_main);

        retryButton = (Button) builder.findChild(R.id.btn_network_error);
        retryButton.setOnClickListener(this);
        errorLayout = (View) builder.findChild(R.id.layout_error);
        // Both state layouts start hidden, which leaves only the list visible until a result
        // arrives.
        errorLayout.setVisibility(View.GONE);
        noDataLayout = (View) builder.findChild(R.id.layout_list_nodata);
        noDataLayout.setVisibility(View.GONE);

        noDataLayout = (View) builder.findChild(R.id.layout_list_nodata);
        noDataLayout.setVisibility(View.GONE);


        listView = (LoadMoreListView) builder.findChild(R.id.lv_list);
        adapter = new ProductInventoryNotificationAdapter(getActivity());
        listView.setAdapter(adapter);
        // The first page is requested immediately; the load-more listener is registered only
        // afterwards.
        loadData();

        listView.setOnLoadMoreListener(new TrackingLoadMoreListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_actionbar_back:
                getActivity().onBackPressed();
                break;
            // Retry goes through the same loadData path as startup, so each tap shows a new
            // progress dialog and starts a new subscription.
            case R.id.btn_network_error:
                loadData();
                break;
        }
    }

    final void loadData() {
        DialogHelper.getInstance().showProgressDialogFromRes(getActivity(), R.string.empty, R.string.app_waiting);
        // Results are observed on the main thread, so TrackingResultSubscriber can update views
        // directly.
        Api.observeWithDefaults(new TrackingRequest(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackingResultSubscriber(this));

    }
}
