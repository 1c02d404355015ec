/*
 * Forwards the tip text stored on a tapped suggestion row to the SearchListFragment's callback.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.prirator.abizbest.app.moblie.R;

class SearchListItemClickListener implements AdapterView.OnItemClickListener {
	final SearchListFragment outer;

	SearchListItemClickListener(SearchListFragment f) {
		outer = f;
	}

	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		// Nothing happens when no callback is set or when the row's second_tag holds null or an
		// empty string.
		if (outer.callback != null) {
			String tip = (String) v.getTag(R.id.second_tag);
			if (tip != null && !tip.equals("")) {
				outer.callback.onTipSelected(tip);
			}
		}
	}
}
