/*
 * Loads one page of warehouse-enter records through the database API with SearchFragment's filter,
 * and on page 0 stores the total count and amount for WarehouseEnterSearchListFragment's header.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import com.prirator.abizbest.api.Api;
import com.prirator.abizbest.api.json.WarehouseEnterListResult;
import com.prirator.abizbest.app.data.inventory.WarehouseEnterListItem;
import com.prirator.abizbest.app.logic.DataPagerAdapter;
import com.prirator.abizbest.app.logic.phone.shared.fragment.DataListFragment;

import java.util.List;

class WarehouseEnterListLoader implements DataListFragment.ListCallback<WarehouseEnterListItem> {

	final WarehouseEnterSearchListFragment outer;

	WarehouseEnterListLoader(WarehouseEnterSearchListFragment f) {
		outer = f;
	}

	@Override
	public List<WarehouseEnterListItem> getItems(DataPagerAdapter<WarehouseEnterListItem> adapter) {
		// firstLoad is SearchFragment's flag: the fetch that finds it set clears the old adapter
		// rows and resets it, so only one fetch clears.
		if (outer.fragment.firstLoad) {
			adapter.clearAllData();
			outer.fragment.firstLoad = false;
		}
		WarehouseEnterListResult result = Api.getInstance().createDbApi(Api.WarehouseEnterManagerApi.class)
				.getList(adapter.pageIndex(), adapter.pageSize(), outer.fragment.whereClause, outer.fragment.whereArgs == null ? null : outer.fragment.whereArgs.toArray());
		if (adapter.pageIndex() == 0) {
			adapter.setCount(result.getCount());
			adapter.getProperties().putDouble("amount", result.getAmount());
		}
		return result.getList();
	}
}
