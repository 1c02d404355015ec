/*
 * Shows a paged list of order notifications whose title and request filter come from the "id" int
 * extra of the host activity's intent. initSections builds the views and starts the first
 * loadData. loadData shows a progress dialog and sends OrderNotificationRequest through the Api,
 * handing the result to OrderNotificationSubscriber on the main thread. The helper classes in this
 * package use the package-private fields here as shared state.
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
import com.prirator.abizbest.app.logic.phone.notification.adapter.OrderNotificationAdapter;
import com.prirator.abizbest.app.moblie.R;
import com.prirator.abizbest.common.DialogHelper;

import rx.android.schedulers.AndroidSchedulers;

import sunset.gitcore.android.widget.LoadMoreListView;

public class OrderNotificationFragment extends LogicFragment implements View.OnClickListener{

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
    OrderNotificationAdapter adapter;

    int notificationType;

    long userId;

    @Override
    public void initSections() {
        notificationType = getActivity().getIntent().getIntExtra("id", 0);

        // Needs a session with a profile; the id is read once and reused by every page request.
        userId = SessionManager.INSTANCE.getSession().getProfile().getUserId();

        LayoutHelper actionBar = getActionBar();
        actionBar.inflateChild(R.layout.actionbar_common);
        backButton = (ImageButton) actionBar.findChild(R.id.btn_actionbar_back);
        backButton.setOnClickListener(this);
        titleView = (TextView) actionBar.findChild(R.id.tv_actionbar_title);
        titleView.setText(R.string.settings_message_pay);
        // Any other value, including 0 when the extra is missing, keeps the pay title set above.
        if(notificationType == R.id.btn_notification_3) {
        	titleView.setText(R.string.settings_message_overstep);
    	}

        LayoutHelper bodyLayout = getBody();
        bodyLayout.inflateChild(R.layout.fragment_notification_main);

        retryButton = (Button) bodyLayout.findChild(R.id.btn_network_error);
        retryButton.setOnClickListener(this);

        errorView = bodyLayout.findChild(R.id.layout_error);
        errorView.setVisibility(View.GONE);

        emptyView = bodyLayout.findChild(R.id.layout_list_nodata);
        emptyView.setVisibility(View.GONE);

        listView = (LoadMoreListView) bodyLayout.findChild(R.id.lv_list);
        adapter = new OrderNotificationAdapter(getActivity());
        listView.setAdapter(adapter);
        loadData();

        listView.setOnLoadMoreListener(new OrderLoadMoreListener(this));

        listView.setOnItemClickListener(new OrderItemClickListener(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_actionbar_back:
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
     * Runs for the first page, for retry and for each load-more. The page requested is always the
     * adapter's pageIndex() + 1, so a retry after a failure asks for the same page again.
     */
    final void loadData() {

        DialogHelper.getInstance().showProgressDialogFromRes(getActivity(),R.string.empty,R.string.app_waiting);

        Api.observeWithDefaults(new OrderNotificationRequest(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OrderNotificationSubscriber(this));

    }

}
