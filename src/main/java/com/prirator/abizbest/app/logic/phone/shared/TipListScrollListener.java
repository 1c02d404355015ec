/*
 * Hides the keyboard when the suggestion list inside the tip popup changes scroll state, so that
 * more of the list is in view while the user browses it.
 */
package com.prirator.abizbest.app.logic.phone.shared;

import android.widget.AbsListView;

import com.prirator.abizbest.common.DialogHelper;

class TipListScrollListener implements AbsListView.OnScrollListener {

    final BaseSearchFragment fragment;

    TipListScrollListener(BaseSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Fires on each scroll state change, including the return to idle.
        DialogHelper.hideKeyboard(fragment.getActivity());
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}
