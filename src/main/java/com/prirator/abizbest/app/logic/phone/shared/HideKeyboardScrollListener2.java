/*
 * Hides the soft keyboard each time the presenter's list enters a new scroll state, such as
 * starting to drag or coming to rest; onScroll is left empty.
 */
package com.prirator.abizbest.app.logic.phone.shared;

import android.widget.AbsListView;

import com.prirator.abizbest.common.DialogHelper;

class HideKeyboardScrollListener2 implements AbsListView.OnScrollListener {

    final PagedListFragment presenter;

    HideKeyboardScrollListener2(PagedListFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Called for each transition, so a single fling may request hiding more than once.
        DialogHelper.hideKeyboard(presenter.getActivity());
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
