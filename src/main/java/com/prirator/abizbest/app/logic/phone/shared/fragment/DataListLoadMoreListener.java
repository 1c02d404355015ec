/*
 * Answers a LoadMoreListView's load-more request by calling the owning DataListFragment's
 * loadData.
 */
package com.prirator.abizbest.app.logic.phone.shared.fragment;

import sunset.gitcore.android.widget.LoadMoreListView;

class DataListLoadMoreListener implements LoadMoreListView.OnLoadMoreListener
{
	final DataListFragment fragment;
	
	DataListLoadMoreListener(final DataListFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public void onLoadMoreRequested()
	{
		fragment.loadData();
	}
}
