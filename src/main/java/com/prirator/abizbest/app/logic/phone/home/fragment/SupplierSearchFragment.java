/*
 * Configures the shared search screen for suppliers. It uses a `SupplierTip` suggestion adapter
 * and a supplier hint, and routes callbacks to the parent `SupplierFragment`. Submitted names go
 * into the supplier recent-search list. The filter button opens the parent's filter fragment.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import android.widget.ListView;

import com.prirator.abizbest.app.data.supplier.SupplierTip;
import com.prirator.abizbest.app.logic.phone.shared.adapter.TipAdapter;
import com.prirator.abizbest.app.logic.phone.shared.fragment.DataSearchFragment;
import com.prirator.abizbest.app.moblie.R;
import com.prirator.abizbest.app.SessionManager;
import com.prirator.support.v1.util.StringUtils;

public class SupplierSearchFragment extends DataSearchFragment<SupplierTip> {
	final SupplierFragment fragment;
	
	SupplierSearchFragment(SupplierFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected SearchCallback createCallback() {
		// Search results and events go to the parent `SupplierFragment`, which implements
		// `SearchCallback`.
		return fragment;
	}

	@Override
	protected TipAdapter<SupplierTip> createTipAdapter(ListView lv) {
		return new TipAdapter<SupplierTip>(getActivity(),
				SupplierTip.class, lv);
	}

	@Override
	protected String getSearchHint() {
		return getString(R.string.home_main_supplier_search_hint);
	}

	@Override
	protected void onSearchSubmitted(String name) {
		// Null or empty names are not added to the recent list.
		if (!StringUtils.isNullOrEmpty(name)) {
			SessionManager.INSTANCE.addToRecentList(
					name,
					"CATEGORY_SUPPLIER_HISTORY_STORE_KEY");
		}
	}

	@Override
	protected boolean isFilterHidden() {
		return false;
	}

	@Override
	protected void onFilterClick() {
		// The filter dialog belongs to the parent fragment but is shown through this fragment's
		// child fragment manager.
		fragment.filterFragment.show(getChildFragmentManager(), null);
	}
}
