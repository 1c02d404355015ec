/*
 * Shows a paged list of product notifications under a fixed title. initSections builds the action
 * bar and body views, then starts the first loadData. loadData shows a progress dialog and sends
 * ProductNotificationRequest through the Api, and ProductNotificationSubscriber handles the result
 * on the main thread. The listeners and helpers in this package share state through the
 * package-private fields.
 */
package com.prirator.abizbest.app.logic.phone.notification.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.prirator.abizbest.api.Api;
import com.prirator.abizbest.app.SessionManager;
import com.prirator.abizbest.app.logic.LayoutHelper;
import com.prirator.abizbest.app.logic.LogicFragment;
import com.prirator.abizbest.app.logic.phone.notification.adapter.ProductInventoryNotificationAdapter;
import com.prirator.abizbest.app.moblie.R;
import com.prirator.abizbest.common.DialogHelper;

import rx.android.schedulers.AndroidSchedulers;

import sunset.gitcore.android.widget.LoadMoreListView;

public class ProductInventoryNotificationFragment extends LogicFragment implements View.OnClickListener {

    private ImageButton backButton;

    private TextView titleView;

    private Button retryButton;

    /**
     * 错误显示界面
     */
    View errorView;

    /**
     * Shown by the subscriber when a returned page has no items.
     */
    View emptyView;

    LoadMoreListView listView;

    /**
     * Holds the paging position: requests read pageIndex() and pageSize() from it, and each loaded
     * page is appended to it.
     */
    ProductInventoryNotificationAdapter adapter;

    long userId;

    @Override
    public void initSections() {

        // Needs a session with a profile; the id is read once and reused by every page request.
        userId =  SessionManager.INSTANCE.getSession().getProfile().getUserId();

        LayoutHelper actionBar = getActionBar();
        actionBar.inflateChild(R.layout.actionbar_common);
        backButton = (ImageButton) actionBar.findChild(R.id.btn_actionbar_back);
        backButton.setOnClickListener(this);
        titleView = (TextView) actionBar.findChild(R.id.tv_actionbar_title);
        titleView.setText(R.string.settings_message_negativeinventory);

        LayoutHelper bodyLayout = getBody();
        bodyLayout.inflateChild(R.layout.fragment_notification_main);

        retryButton = (Button) bodyLayout.findChild(R.id.btn_network_error);
        retryButton.setOnClickListener(this);

        errorView = bodyLayout.findChild(R.id.layout_error);
        errorView.setVisibility(View.GONE);

        emptyView = bodyLayout.findChild(R.id.layout_list_nodata);
        emptyView.setVisibility(View.GONE);

        emptyView = bodyLayout.findChild(R.id.layout_list_nodata);
        emptyView.setVisibility(View.GONE);

        listView = (LoadMoreListView) bodyLayout.findChild(R.id.lv_list);
        adapter = new ProductInventoryNotificationAdapter(getActivity());
        listView.setAdapter(adapter);
        // The first page is requested before the load-more and click listeners are attached.
        loadData();

        listView.setOnLoadMoreListener(new ProductLoadMoreListener(this));

        listView.setOnItemClickListener(new ProductItemClickListener(this));

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_actionbar_back:
                // Goes through the activity's back handling rather than finishing it directly.
                getActivity().onBackPressed();
                break;
            case R.id.btn_network_error:
                loadData();
                break;
            default:
                break;
        }
    }

    /**
     * Runs for the first page, for retry and for each load-more. It always asks for pageIndex() +
     * 1, so a retry after a failure repeats the same page.
     */
    final void loadData() {

        DialogHelper.getInstance().showProgressDialogFromRes(getActivity(),R.string.empty,R.string.app_waiting);

        Api.observeWithDefaults(new ProductNotificationRequest(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProductNotificationSubscriber(this));

    }
}
