/*
 * Hides the soft keyboard on every scroll state change of the list it is attached to, using
 * SearchFragment's activity; onScroll does nothing.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import android.widget.AbsListView;

import com.prirator.abizbest.common.DialogHelper;

class SearchScrollListener implements AbsListView.OnScrollListener {
	final SearchFragment outer;

	SearchScrollListener(SearchFragment f) {
		outer = f;
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
		DialogHelper.hideKeyboard(outer.getActivity());
	}

	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {}
}
