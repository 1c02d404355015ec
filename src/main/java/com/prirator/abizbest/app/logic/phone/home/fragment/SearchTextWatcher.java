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

	/**
	 * Every edit resets the result list for the current search type, then shows history when the
	 * text is empty or loads tips otherwise.
	 */
	public void afterTextChanged(Editable s) {
		String str = s.toString();
		// reset the result list of the currently selected search type
		if (outer.searchType == 0) {
			if (outer.productListFragment != null) {
				outer.productListFragment.reset();
			}
		} else if (1 == outer.searchType) {
			if (outer.supplierListFragment != null)
				outer.supplierListFragment.reset();
		} else if (2 == outer.searchType) {
			if (outer.orderListFragment != null)
				outer.orderListFragment.reset();
		} else if (3 == outer.searchType) {
			if (outer.warehouseEnterListFragment != null)
				outer.warehouseEnterListFragment.reset();
		} else if (4 == outer.searchType) {
			if (outer.warehouseOutListFragment != null)
				outer.warehouseOutListFragment.reset();
		} else if (5 == outer.searchType) {
			outer.warehouseTrackingListFragment.reset();
		}

		// Null or empty text counts as cleared input, so the clear button is hidden and history is
		// shown in place of tips.
		if (StringUtils.isNullOrEmpty(str)) {
			outer.showHistory();
			outer.clearButton.setVisibility(View.GONE);
		} else {
			// Tips load for the raw text as typed, including any surrounding whitespace.
			outer.tipListFragment.loadTips(str);
			outer.clearButton.setVisibility(View.VISIBLE);
			outer.resultLayout.setVisibility(View.GONE);
			outer.tipLayout.setVisibility(View.VISIBLE);
			outer.historyLayout.setVisibility(View.GONE);
		}
	}
}
