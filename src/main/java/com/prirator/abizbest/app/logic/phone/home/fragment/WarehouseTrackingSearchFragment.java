/*
 * Configures the shared search screen for warehouse tracking. It uses a `WarehouseTrackingTip`
 * suggestion adapter and a tracking hint, with the parent `WarehouseTrackingFragment` as search
 * callback. Non-empty keys are saved to a recent-search list. The filter button shows the parent's
 * filter fragment.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import android.widget.ListView;

import com.prirator.abizbest.app.data.inventory.WarehouseTrackingTip;
import com.prirator.abizbest.app.logic.phone.shared.adapter.TipAdapter;
import com.prirator.abizbest.app.logic.phone.shared.fragment.DataSearchFragment;
import com.prirator.abizbest.app.moblie.R;
import com.prirator.abizbest.app.SessionManager;
import com.prirator.support.v1.util.StringUtils;

public class WarehouseTrackingSearchFragment extends
		DataSearchFragment<WarehouseTrackingTip> {
	final WarehouseTrackingFragment fragment;
	
	WarehouseTrackingSearchFragment(WarehouseTrackingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected SearchCallback createCallback() {
		// Search events are handled by the parent `WarehouseTrackingFragment` as `SearchCallback`.
		return fragment;
	}

	@Override
	protected TipAdapter<WarehouseTrackingTip> createTipAdapter(ListView lv) {
		return new TipAdapter<WarehouseTrackingTip>(getActivity(),
				WarehouseTrackingTip.class, lv);
	}

	@Override
	protected String getSearchHint() {
		return getString(R.string.home_main_inventory_tracking_search_hint);
	}

	@Override
	protected boolean isFilterHidden() {
		// Returning false keeps the filter button visible, so `onFilterClick` can be reached.
		return false;
	}

	@Override
	protected void onSearchSubmitted(String searchKey) {
		// Only non-empty keys are recorded, under the category key written below.
		if (!StringUtils.isNullOrEmpty(searchKey)) {
			SessionManager.INSTANCE.addToRecentList(
					searchKey,
					"CATEGORY_ORDER_HISTORY_STORE_KEY");
		}
	}

	@Override
	protected void onFilterClick() {
		// Shows the parent's filter dialog through this fragment's child fragment manager.
		fragment.filterFragment.show(getChildFragmentManager(), null);
	}
}
