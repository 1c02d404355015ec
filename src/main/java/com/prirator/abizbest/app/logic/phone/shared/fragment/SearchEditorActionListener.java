/*
 * Starts a search when the keyboard's search action fires. It first closes the drop-down under the
 * search field, then calls the search button's click handler.
 */
package com.prirator.abizbest.app.logic.phone.shared.fragment;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener
{
	final DataSearchFragment fragment;
	
	SearchEditorActionListener(final DataSearchFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
	{
		boolean handled = false;
		if (actionId == EditorInfo.IME_ACTION_SEARCH)
		{
			fragment.searchText.dismissDropDown();
			fragment.onClick(fragment.searchButton);
			handled = true;
		}
		
		// Returns true only for the search action, so any other action keeps its default handling.
		return handled;
	}
}
