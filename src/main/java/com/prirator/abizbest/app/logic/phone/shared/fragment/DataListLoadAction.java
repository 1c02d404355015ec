package com.prirator.abizbest.app.logic.phone.shared.fragment;

import android.view.View;

import java.util.List;

import rx.functions.Action1;

/**
 * Raw Action1 that receives a page of results and switches between the empty view and the data
 * view.
 */
class DataListLoadAction implements Action1
{
	final DataListFragment fragment;

	DataListLoadAction(final DataListFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void call(final Object result)
	{
		// An unchecked cast, so a non-List result throws ClassCastException.
		updateEmptyState((List)result);
	}
	
	public void updateEmptyState(final List list)
	{
		// A null list changes no view and skips onLoadFinished.
		if (list != null)
		{

			// The adapter holds this page and the ones before it, so an empty later page keeps the
			// list.
			fragment.emptyView.setVisibility(fragment.adapter.getCount() > 0 ? View.GONE : View.VISIBLE);
			if (fragment.emptyView.getVisibility() == View.VISIBLE)
			{
				fragment.listView.setVisibility(View.GONE);
			}
			else
			{
				fragment.listView.setVisibility(View.VISIBLE);
			}
			fragment.refreshList();
		}
	}
}
