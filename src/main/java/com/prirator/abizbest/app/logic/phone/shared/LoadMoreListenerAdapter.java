/*
 * Bridges the LoadMoreListView's load-more request to the presenter, calling loadMore every time
 * the list asks for more items.
 */
package com.prirator.abizbest.app.logic.phone.shared;

import sunset.gitcore.android.widget.LoadMoreListView;

class LoadMoreListenerAdapter implements LoadMoreListView.OnLoadMoreListener {

    final PagedListFragment presenter;

    LoadMoreListenerAdapter(PagedListFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onLoadMoreRequested() {
        presenter.loadMore();
    }
}
