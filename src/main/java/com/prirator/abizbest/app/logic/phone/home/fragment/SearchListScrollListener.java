/*
 * Hides the soft keyboard whenever the list it is attached to changes scroll state, including when
 * it comes to rest; the scroll position itself is ignored.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import android.widget.AbsListView;

import com.prirator.abizbest.common.DialogHelper;

class SearchListScrollListener implements AbsListView.OnScrollListener {
	final SearchListFragment outer;

	SearchListScrollListener(SearchListFragment f) {
		outer = f;
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
		DialogHelper.hideKeyboard(outer.getActivity());
	}

	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

	}
}
