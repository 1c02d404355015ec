/*
 * Hides the soft keyboard through DialogHelper each time the list's scroll state changes, using
 * the owning DataListFragment's activity; onScroll position updates are ignored.
 */
package com.prirator.abizbest.app.logic.phone.shared.fragment;

import android.widget.AbsListView;

import com.prirator.abizbest.common.DialogHelper;

 class DataListScrollListener implements AbsListView.OnScrollListener
{
	final DataListFragment fragment;
	
	DataListScrollListener(final DataListFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState)
	{
		// Fires on scroll start and on return to idle alike, so the keyboard is hidden at both
		// points.
		DialogHelper.hideKeyboard(fragment.getActivity());
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount)
	{
	
	}
}
