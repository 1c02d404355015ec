/*
 * Reacts to each edit of the search box: it hides the results of the current search category, then
 * shows history when the box is empty or passes the text to the tip list when it is not.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.prirator.support.v1.util.StringUtils;

class SearchTextWatcher implements TextWatcher {
	final SearchFragment outer;

	SearchTextWatcher(SearchFragment f) {
		outer = f;
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	public void afterTextChanged(Editable s) {
		String str = s.toString();
		// reset the result list of the currently selected search type
		if (outer.category == 0) {
			if (outer.productListFragment != null) {
				outer.productListFragment.hideContent();
			}
		} else if (1 == outer.category) {
			if (outer.supplierListFragment != null)
				outer.supplierListFragment.hideContent();
		} else if (2 == outer.category) {
			if (outer.orderListFragment != null)
				outer.orderListFragment.hideContent();
		} else if (3 == outer.category) {
			if (outer.warehouseEnterFragment != null)
				outer.warehouseEnterFragment.hideContent();
		} else if (4 == outer.category) {
			if (outer.warehouseOutFragment != null)
				outer.warehouseOutFragment.hideContent();
		} else if (5 == outer.category) {
			outer.warehouseTrackFragment.hideContent();
		}

		// An empty box brings back history and hides clearSearchLayout; any text updates the tip
		// keyword and swaps productListContainer and historyLayout out for searchContainer.
		if (StringUtils.isNullOrEmpty(str)) {
			outer.refreshHistory();
			outer.clearSearchLayout.setVisibility(View.GONE);
		} else {
			outer.searchListFragment.setKeyword(str);
			outer.clearSearchLayout.setVisibility(View.VISIBLE);
			outer.productListContainer.setVisibility(View.GONE);
			outer.searchContainer.setVisibility(View.VISIBLE);
			outer.historyLayout.setVisibility(View.GONE);
		}
	}
}
