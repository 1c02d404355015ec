/*
 * A click on a suggestion copies that tipAdapter item's text into the search field, then runs the
 * search at once through the search button's click handler.
 */
package com.prirator.abizbest.app.logic.phone.shared.fragment;

import android.view.View;
import android.widget.AdapterView;

class SearchSuggestionClickListener implements AdapterView.OnItemClickListener
{
	final DataSearchFragment fragment;
	
	SearchSuggestionClickListener(final DataSearchFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		fragment.searchText.setText(fragment.tipAdapter.getDataItem(position).getText());
		fragment.onClick(fragment.searchButton);
	}
}
