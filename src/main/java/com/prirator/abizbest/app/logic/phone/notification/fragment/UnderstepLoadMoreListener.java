/*
 * Lets the list's load-more callback fetch the next page by calling loadData on the understep
 * fragment.
 */
package com.prirator.abizbest.app.logic.phone.notification.fragment;

import sunset.gitcore.android.widget.LoadMoreListView;

class UnderstepLoadMoreListener implements LoadMoreListView.a {

    private final InventoryUnderstepNotificationFragment fragment;

    UnderstepLoadMoreListener(InventoryUnderstepNotificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        fragment.loadData();
    }
}
