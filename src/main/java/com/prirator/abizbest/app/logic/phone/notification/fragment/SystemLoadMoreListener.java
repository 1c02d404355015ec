/*
 * Its a() calls the system fragment's loadData. It is registered as the list's load-more listener,
 * so each call fetches the next page.
 */
package com.prirator.abizbest.app.logic.phone.notification.fragment;

import sunset.gitcore.android.widget.LoadMoreListView;

class SystemLoadMoreListener implements LoadMoreListView.a {

    private final SystemNotificationFragment fragment;

    SystemLoadMoreListener(SystemNotificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        fragment.loadData();
    }
}
