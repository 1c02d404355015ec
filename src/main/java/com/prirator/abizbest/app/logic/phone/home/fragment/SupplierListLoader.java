/*
 * Loads one page of suppliers through the database API using the whereClause and whereArgs of the
 * SearchFragment reached via outer.outer, and sets the total count from page 0.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import com.prirator.abizbest.api.Api;
import com.prirator.abizbest.api.json.SupplierListResult;
import com.prirator.abizbest.app.data.supplier.SupplierListItem;
import com.prirator.abizbest.app.logic.DataPagerAdapter;
import com.prirator.abizbest.app.logic.phone.shared.fragment.DataListFragment;

import java.util.List;

class SupplierListLoader implements DataListFragment.ListCallback<SupplierListItem> {
	final SupplierSearchListFragment outer;

	SupplierListLoader(SupplierSearchListFragment f) {
		outer = f;
	}

	@Override
	public List<SupplierListItem> getItems(DataPagerAdapter<SupplierListItem> adapter) {
		// firstLoad is the same SearchFragment field the order and warehouse loaders use; the
		// fetch that sees it set clears the old rows and resets it.
		if (outer.outer.firstLoad) {
			adapter.clearAllData();
			outer.outer.firstLoad = false;
		}
		SupplierListResult result = Api.getInstance().createDbApi(Api.SupplierManagerApi.class).getList(adapter.pageIndex(), adapter.pageSize(), outer.outer.whereClause,
				outer.outer.whereArgs == null ? null : outer.outer.whereArgs.toArray());
		if (adapter.pageIndex() == 0) {
			adapter.setCount(result.getCount());
		}
		return result.getList();
	}
}
