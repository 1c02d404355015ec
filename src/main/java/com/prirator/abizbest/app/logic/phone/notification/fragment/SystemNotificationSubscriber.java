/*
 * Handles the system request's result on the main thread. It dismisses the progress dialog,
 * toggles the error and empty views, appends the page to the adapter and sets whether more can be
 * loaded. A failure shows the error view.
 */
package com.prirator.abizbest.app.logic.phone.notification.fragment;

import android.view.View;

import com.prirator.abizbest.api.ApiObserver;
import com.prirator.abizbest.api.json.NotificationResult;
import com.prirator.abizbest.common.DialogHelper;

class SystemNotificationSubscriber extends ApiObserver {

    private final SystemNotificationFragment fragment;

    SystemNotificationSubscriber(SystemNotificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object o) {
        // This raw cast depends on fetchSystem, whose return type is a NotificationResult of
        // system items.
        showSystem((NotificationResult) o);

    }

    @Override
    public void onError(Throwable e) {
        DialogHelper.getInstance().dismissDialogs();
        // 错误显示界面
        fragment.errorView.setVisibility(View.VISIBLE);
    }

    public void showSystem(NotificationResult<NotificationResult.SystemMessageInfo> systemMessageInfoNotificationResult) {
        DialogHelper.getInstance().dismissDialogs();
        // 错误显示界面
        fragment.errorView.setVisibility(View.GONE);

        fragment.emptyView.setVisibility(systemMessageInfoNotificationResult.getList().size() <= 0 ? View.VISIBLE : View.GONE);


        // Unlike the order and product subscribers, no local existence check runs before the items
        // are added.
        fragment.adapter.setCount(systemMessageInfoNotificationResult.getTotalNum());
        fragment.adapter.addData(systemMessageInfoNotificationResult.getList());
        fragment.adapter.notifyDataSetChanged();

        fragment.listView.onLoadMoreComplete();
        // Once pageIndex() has reached pageCount(), for example both at 4, load-more is turned
        // off.
        if (fragment.adapter.pageCount() <= fragment.adapter.pageIndex()) {
            fragment.listView.setCanLoadMore(false);
        } else {
            fragment.listView.setCanLoadMore(true);
        }
    }
}
