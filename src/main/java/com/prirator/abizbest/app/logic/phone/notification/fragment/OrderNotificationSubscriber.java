/*
 * Handles the order request's result on the main thread. It dismisses the progress dialog, toggles
 * the error and empty views, rechecks clickable orders against the local store, appends the page
 * to the adapter and sets whether more can be loaded. A failure dismisses the dialog and shows the
 * error view.
 */
package com.prirator.abizbest.app.logic.phone.notification.fragment;

import android.view.View;

import com.prirator.abizbest.api.Api;
import com.prirator.abizbest.api.ApiObserver;
import com.prirator.abizbest.api.json.NotificationResult;
import com.prirator.abizbest.common.DialogHelper;

class OrderNotificationSubscriber extends ApiObserver {

    private final OrderNotificationFragment fragment;

    OrderNotificationSubscriber(OrderNotificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object o) {
        // This raw cast depends on fetchOrders, whose return type is a NotificationResult of order
        // items.
        showOrders((NotificationResult) o);

    }

    @Override
    public void onError(Throwable e) {
        DialogHelper.getInstance().dismissDialogs();
        // 错误显示界面
        fragment.errorView.setVisibility(View.VISIBLE);
    }

    public void showOrders(NotificationResult<NotificationResult.OrderMessageInfo> productMessageInfoNotificationResult) {

        DialogHelper.getInstance().dismissDialogs();
        // 错误显示界面
        fragment.errorView.setVisibility(View.GONE);

        Api.OrderManagerApi orderManagerApi = Api.getInstance().createDbApi(Api.OrderManagerApi.class);

        fragment.emptyView.setVisibility(productMessageInfoNotificationResult.getList().size() <= 0 ? View.VISIBLE : View.GONE);

        // 检查订单在本地是否仍然存在
        for(NotificationResult.OrderMessageInfo item : productMessageInfoNotificationResult.getList()) {
            // Only items the server marked 1 are looked up by bill number. A null lookup turns the
            // flag to -1, which the click listener treats as not openable.
            if(item.getIsExist() == 1){
                item.setIsExist(orderManagerApi.getDetails(item.getBillNo()) == null ? -1 : 1);
            }
        }

        fragment.adapter.setCount(productMessageInfoNotificationResult.getTotalNum());
        fragment.adapter.addData(productMessageInfoNotificationResult.getList());
        fragment.adapter.notifyDataSetChanged();
        fragment.listView.onLoadMoreComplete();
        // For example, if pageCount() is 3 and pageIndex() reaches 3 after this page, load-more is
        // switched off; a smaller index keeps it on.
        if (fragment.adapter.pageCount() <= fragment.adapter.pageIndex()) {
            fragment.listView.setCanLoadMore(false);
        } else {
            fragment.listView.setCanLoadMore(true);
        }

    }
}
