/*
 * Configures the shared search screen for warehouse entries. It uses a `WarehouseEnterTip`
 * suggestion adapter and its own hint, with the parent `WarehouseEnterFragment` as search
 * callback. Non-empty submitted keys go to a recent-search list. The filter button shows the
 * parent's filter fragment.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import android.widget.ListView;

import com.prirator.abizbest.app.data.inventory.WarehouseEnterTip;
import com.prirator.abizbest.app.logic.phone.shared.adapter.TipAdapter;
import com.prirator.abizbest.app.logic.phone.shared.fragment.DataSearchFragment;
import com.prirator.abizbest.app.moblie.R;
import com.prirator.abizbest.app.SessionManager;
import com.prirator.support.v1.util.StringUtils;

public class WarehouseEnterSearchFragment extends DataSearchFragment<WarehouseEnterTip> {
	final WarehouseEnterFragment fragment;
	
	WarehouseEnterSearchFragment(WarehouseEnterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected SearchCallback createCallback() {
		// Searches are handed to the parent `WarehouseEnterFragment` through its `SearchCallback`
		// implementation.
		return fragment;
	}

	@Override
	protected TipAdapter<WarehouseEnterTip> createTipAdapter(ListView lv) {
		return new TipAdapter<WarehouseEnterTip>(getActivity(),
				WarehouseEnterTip.class, lv);
	}

	@Override
	protected String getSearchHint() {
		return getString(R.string.home_main_inventory_warehouseenter_search_hint);
	}

	@Override
	protected boolean isFilterHidden() {
		return false;
	}

	@Override
	protected void onSearchSubmitted(String searchKey) {
		// Only non-empty keys are recorded, under the category key written below.
		if (!StringUtils.isNullOrEmpty(searchKey)) {
			SessionManager.INSTANCE.addToRecentList(
					searchKey,
					"CATEGORY_WAREHOUSE_OUT_HISTORY_STORE_KEY");
		}
	}

	@Override
	protected void onFilterClick() {
		// The parent's filter fragment is shown as a dialog through this fragment's child fragment
		// manager.
		fragment.filterFragment.show(getChildFragmentManager(), null);
	}
}
