/*
 * Its a() calls the product fragment's loadData. It is registered as the list's load-more
 * listener, so each call fetches the adapter's next page.
 */
package com.prirator.abizbest.app.logic.phone.notification.fragment;

import sunset.gitcore.android.widget.LoadMoreListView;

class ProductLoadMoreListener implements LoadMoreListView.a {

    private final ProductInventoryNotificationFragment fragment;

    ProductLoadMoreListener(ProductInventoryNotificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        fragment.loadData();
    }
}
