/*
 * Makes the list's a() callback call the fragment's loadData.
 */
package com.prirator.abizbest.app.logic.phone.notification.fragment;

import sunset.gitcore.android.widget.LoadMoreListView;

class OverstepLoadMoreListener implements LoadMoreListView.a {

    private final InventoryOverstepNotificationFragment fragment;

    OverstepLoadMoreListener(InventoryOverstepNotificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        fragment.loadData();
    }
}
