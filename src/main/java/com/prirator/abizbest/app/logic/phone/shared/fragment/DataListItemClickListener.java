/*
 * Forwards list item clicks to the owning DataListFragment's onListItemClick with the same
 * arguments, but only for positions below the adapter's item count.
 */
package com.prirator.abizbest.app.logic.phone.shared.fragment;

import android.view.View;
import android.widget.AdapterView;

class DataListItemClickListener implements AdapterView.OnItemClickListener
{
	
	final DataListFragment fragment;
	
	DataListItemClickListener(final DataListFragment fragment)
	{
		this.fragment = fragment;
	}
	
	/**
	 * Any click at or past the adapter's count is dropped without calling the fragment.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, final int position, long id)
	{
		// Ignore clicks beyond the adapter's items, such as a footer
		if (position < parent.getAdapter().getCount())
			fragment.onListItemClick(parent, view, position, id);
	}
}
