/*
 * Hides the soft keyboard through DialogHelper when the search results list changes scroll state,
 * using the owning DataSearchFragment's activity; onScroll position updates are ignored.
 */
package com.prirator.abizbest.app.logic.phone.shared.fragment;

import android.widget.AbsListView;

import com.prirator.abizbest.common.DialogHelper;

 class DataSearchScrollListener implements AbsListView.OnScrollListener
{
	final DataSearchFragment fragment;

	DataSearchScrollListener(final DataSearchFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState)
	{
		// Runs on scroll start and on return to idle, hiding the keyboard each time.
		DialogHelper.hideKeyboard(fragment.getActivity());
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount)
	{
	
	}
}
