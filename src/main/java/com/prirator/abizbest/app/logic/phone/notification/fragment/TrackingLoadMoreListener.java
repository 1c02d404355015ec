/*
 * Lets the list's load-more callback fetch the next page by calling loadData on the inventory
 * tracking fragment.
 */
package com.prirator.abizbest.app.logic.phone.notification.fragment;

import sunset.gitcore.android.widget.LoadMoreListView;

class TrackingLoadMoreListener implements LoadMoreListView.a {

    private final InventoryTrackingNotificationFragment fragment;

    TrackingLoadMoreListener(InventoryTrackingNotificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        fragment.loadData();
    }
}
