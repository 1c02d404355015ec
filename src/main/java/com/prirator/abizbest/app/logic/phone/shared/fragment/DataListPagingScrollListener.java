/*
 * Hides the soft keyboard through DialogHelper whenever the list's scroll state changes, using the
 * owning DataListFragment's activity; per-frame onScroll callbacks do nothing.
 */
package com.prirator.abizbest.app.logic.phone.shared.fragment;

import android.widget.AbsListView;

import com.prirator.abizbest.common.DialogHelper;

 class DataListPagingScrollListener implements AbsListView.OnScrollListener
{
	final DataListFragment fragment;
	
	DataListPagingScrollListener(final DataListFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState)
	{
		// State changes include both starting to scroll and returning to idle, so the keyboard is
		// hidden on each.
		DialogHelper.hideKeyboard(fragment.getActivity());
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount)
	{
	
	}
}
