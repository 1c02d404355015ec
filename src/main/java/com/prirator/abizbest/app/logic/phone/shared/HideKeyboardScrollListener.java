/*
 * Hides the soft keyboard whenever the presenter's list changes scroll state, for example when the
 * user starts dragging it; per-frame scroll callbacks do nothing.
 */
package com.prirator.abizbest.app.logic.phone.shared;

import android.widget.AbsListView;

import com.prirator.abizbest.common.DialogHelper;

class HideKeyboardScrollListener implements AbsListView.OnScrollListener {

    final PagedListFragment presenter;

    HideKeyboardScrollListener(PagedListFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Runs on every state transition, so one gesture can call this several times.
        DialogHelper.hideKeyboard(presenter.getActivity());
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
