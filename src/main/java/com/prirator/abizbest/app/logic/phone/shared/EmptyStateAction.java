/*
 * Rx action that takes a loaded list and shows the presenter's empty view when the list has no
 * items, or its content view otherwise, then notifies the presenter through onEmptyStateChanged.
 */
package com.prirator.abizbest.app.logic.phone.shared;

import android.view.View;

import java.util.List;

import rx.functions.Action1;

class EmptyStateAction implements Action1 {

    final PagedListFragment presenter;

    EmptyStateAction(PagedListFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object o) {
        updateEmptyState((List)o);
    }

    public void updateEmptyState(List datas) {
        // A null list leaves both views as they are and skips onEmptyStateChanged.
        if (datas != null) {
            // Size 0 shows emptyView and hides contentView, and size 3 does the reverse, so
            // exactly one of the two is visible.
            presenter.emptyView.setVisibility(datas.size() > 0 ? View.GONE : View.VISIBLE);
            if (presenter.emptyView.getVisibility() == View.VISIBLE) {
                presenter.contentView
                        .setVisibility(View.GONE);
            } else {
                presenter.contentView
                        .setVisibility(View.VISIBLE);
            }
            presenter.onEmptyStateChanged();
        }
    }
}
