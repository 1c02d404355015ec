/*
 * When a tip is chosen, puts its text in the search box and reuses SearchFragment's handler for a
 * tap on titleText.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import com.prirator.abizbest.app.logic.phone.home.callback.SearchCallback;

class SearchTipCallback implements SearchCallback {
	final SearchFragment outer;

	SearchTipCallback(SearchFragment f) {
		outer = f;
	}

	@Override
	public void onTipSelected(String tip) {
		outer.searchEdit.setText(tip);
		outer.onClick(outer.titleText);

	}
}
