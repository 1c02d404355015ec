/*
 * Applies one fetched page of tracking notifications to the fragment's views. On success it hides
 * the error view and checks each product against the local database. It then appends the rows to
 * the adapter and decides whether more pages may load. On failure it shows the error view instead.
 * Both paths first dismiss the shared dialogs, so a loading dialog closes either way.
 */
package com.prirator.abizbest.app.logic.phone.notification.fragment;

import android.view.View;

import com.prirator.abizbest.api.Api;
import com.prirator.abizbest.api.ApiObserver;
import com.prirator.abizbest.api.json.NotificationResult;
import com.prirator.abizbest.common.DialogHelper;

class TrackingResultSubscriber extends ApiObserver {

    private final InventoryTrackingNotificationFragment fragment;

    TrackingResultSubscriber(InventoryTrackingNotificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object o) {
        // The payload is cast without a check, so a result of another type would throw
        // ClassCastException here.
        showProducts((NotificationResult<NotificationResult.ProductMessageInfo>) o);
    }

    @Override
    public void onError(Throwable e) {
        DialogHelper.getInstance().dismissDialogs();
        fragment.errorLayout.setVisibility(View.VISIBLE);
    }

    void showProducts(NotificationResult<NotificationResult.ProductMessageInfo> result) {
        DialogHelper.getInstance().dismissDialogs();
        fragment.errorLayout.setVisibility(View.GONE);
        fragment.noDataLayout.setVisibility(result.getList().size() <= 0 ? View.VISIBLE : View.GONE);

        // Products the server still has (1) but the local database lacks become -1.
        Api.ProductManagerApi productManagerApi = Api.getInstance().createDbApi(Api.ProductManagerApi.class);
        for (NotificationResult.ProductMessageInfo item : result.getList()) {
            if (item.getIsExist() == 1) {
                item.setIsExist(productManagerApi.getDetails(item.getProdNo()) == null ? -1 : 1);
            }
        }

        // The server's total count goes to the adapter before the rows are appended.
        fragment.adapter.setCount(result.getTotalNum());
        fragment.adapter.addData(result.getList());
        fragment.adapter.notifyDataSetChanged();

        // The list's loading state is ended before it decides whether another page may be
        // requested.
        fragment.listView.onLoadMoreComplete();
        // More loading stays on while the adapter reports more pages than its index, e.g.
        // pageCount 3 with pageIndex 2 still allows one more request.
        fragment.listView.setCanLoadMore(fragment.adapter.pageCount() > fragment.adapter.pageIndex());
    }
}
