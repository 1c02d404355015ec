/*
 * Keeps the tip popup in step with its data: a change shows it under the search layout if the
 * popup is hidden and the fragment is visible; invalidation hides it.
 */
package com.prirator.abizbest.app.logic.phone.shared.fragment;

import android.database.DataSetObserver;

class SearchResultsObserver extends DataSetObserver
{
	final DataSearchFragment fragment;
	
	SearchResultsObserver(final DataSearchFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public void onChanged()
	{
		if (!fragment.tipPopup.isShowing() && fragment.isVisible())
		{
			fragment.tipPopup.showAsDropDown(fragment.searchLayout);
		}
	}
	
	@Override
	public void onInvalidated()
	{
		fragment.tipPopup.dismiss();
	}
}
