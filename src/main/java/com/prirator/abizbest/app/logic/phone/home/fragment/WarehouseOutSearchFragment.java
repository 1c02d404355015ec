/*
 * Configures the shared search screen for warehouse-out records. It uses a `WarehouseOutTip`
 * suggestion adapter and its own hint, with the parent `WarehouseOutFragment` as search callback.
 * Non-empty keys are saved to a recent-search list. The filter button shows the parent's filter
 * fragment.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import android.widget.ListView;

import com.prirator.abizbest.app.data.inventory.WarehouseOutTip;
import com.prirator.abizbest.app.logic.phone.shared.adapter.TipAdapter;
import com.prirator.abizbest.app.logic.phone.shared.fragment.DataSearchFragment;
import com.prirator.abizbest.app.moblie.R;
import com.prirator.abizbest.app.SessionManager;
import com.prirator.support.v1.util.StringUtils;

public class WarehouseOutSearchFragment extends DataSearchFragment<WarehouseOutTip> {
	final WarehouseOutFragment fragment;
	
	WarehouseOutSearchFragment(WarehouseOutFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected SearchCallback createCallback() {
		// Search events go to the parent `WarehouseOutFragment` through `SearchCallback`.
		return fragment;
	}

	@Override
	protected TipAdapter<WarehouseOutTip> createTipAdapter(ListView lv) {
		return new TipAdapter<WarehouseOutTip>(getActivity(),
				WarehouseOutTip.class, lv);
	}

	@Override
	protected String getSearchHint() {
		return getString(R.string.home_main_inventory_warehouseout_search_hint);
	}

	@Override
	protected boolean isFilterHidden() {
		return false;
	}

	@Override
	protected void onSearchSubmitted(String searchKey) {
		// Null or empty keys are skipped. Others are added to the recent list under the category
		// key written below.
		if (!StringUtils.isNullOrEmpty(searchKey)) {
			SessionManager.INSTANCE.addToRecentList(
					searchKey,
					"CATEGORY_ORDER_HISTORY_STORE_KEY");
		}
	}

	@Override
	protected void onFilterClick() {
		// The filter dialog lives on the parent fragment but is shown with this fragment's child
		// fragment manager.
		fragment.filterFragment.show(getChildFragmentManager(), null);
	}
}
