/*
 * Its a() calls the order fragment's loadData. It is registered as the list's load-more listener,
 * so each call fetches the page after the adapter's current one.
 */
package com.prirator.abizbest.app.logic.phone.notification.fragment;

import sunset.gitcore.android.widget.LoadMoreListView;

class OrderLoadMoreListener implements LoadMoreListView.a {

    private final OrderNotificationFragment fragment;

    OrderLoadMoreListener(OrderNotificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        fragment.loadData();
    }
}
