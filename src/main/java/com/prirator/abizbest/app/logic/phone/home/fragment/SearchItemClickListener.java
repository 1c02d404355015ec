/*
 * Fills the search box with the tapped history entry, then runs SearchFragment's handler for a tap
 * on titleText, so picking an entry behaves like typing it and tapping the title.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import android.view.View;
import android.widget.AdapterView;

class SearchItemClickListener implements AdapterView.OnItemClickListener {
	final SearchFragment outer;

	SearchItemClickListener(SearchFragment f) {
		outer = f;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		outer.searchEdit.setText(outer.historyAdapter.getDataItem(position));
		outer.onClick(outer.titleText);
	}
}
