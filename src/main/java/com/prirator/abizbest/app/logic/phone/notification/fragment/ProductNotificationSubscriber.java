/*
 * Handles the product request's result on the main thread. It dismisses the progress dialog,
 * toggles the error and empty views, rechecks clickable products against the local store, appends
 * the page and sets whether more can be loaded. A failure only dismisses the dialog and shows the
 * error view.
 */
package com.prirator.abizbest.app.logic.phone.notification.fragment;

import android.view.View;

import com.prirator.abizbest.api.Api;
import com.prirator.abizbest.api.ApiObserver;
import com.prirator.abizbest.api.json.NotificationResult;
import com.prirator.abizbest.common.DialogHelper;

class ProductNotificationSubscriber extends ApiObserver {

    private final ProductInventoryNotificationFragment fragment;

    ProductNotificationSubscriber(ProductInventoryNotificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object o) {
        // This raw cast depends on fetchProducts, whose return type is a NotificationResult of
        // product items.
        showProducts((NotificationResult) o);

    }

    @Override
    public void onError(Throwable e) {
        DialogHelper.getInstance().dismissDialogs();
        // 错误显示界面
        fragment.errorView.setVisibility(View.VISIBLE);
    }

    public void showProducts(NotificationResult<NotificationResult.ProductMessageInfo> productMessageInfoNotificationResult) {

        DialogHelper.getInstance().dismissDialogs();
        // 错误显示界面
        fragment.errorView.setVisibility(View.GONE);

        fragment.emptyView.setVisibility(productMessageInfoNotificationResult.getList().size() <= 0 ? View.VISIBLE : View.GONE);

        Api.ProductManagerApi productManagerApi = Api.getInstance().createDbApi(Api.ProductManagerApi.class);

        // 检查商品在本地是否仍然存在
        for(NotificationResult.ProductMessageInfo item : productMessageInfoNotificationResult.getList()) {
            // Only items marked 1 are looked up by product number. A null result flips the flag to
            // -1, so the click listener skips them.
            if(item.getIsExist() == 1){
                item.setIsExist(productManagerApi.getDetails(item.getProdNo()) == null ? -1 : 1);
            }
        }

        fragment.adapter.setCount(productMessageInfoNotificationResult.getTotalNum());
        fragment.adapter.addData(productMessageInfoNotificationResult.getList());
        fragment.adapter.notifyDataSetChanged();

        fragment.listView.onLoadMoreComplete();
        // For example, with pageCount() 2 and pageIndex() 2 after this page, load-more is
        // disabled; any smaller index keeps it on.
        if (fragment.adapter.pageCount() <= fragment.adapter.pageIndex()) {
            fragment.listView.setCanLoadMore(false);
        } else {
            fragment.listView.setCanLoadMore(true);
        }

    }
}
