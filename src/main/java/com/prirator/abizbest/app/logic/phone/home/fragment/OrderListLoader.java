/*
 * Loads one page of orders through the database API using the filter held by the owning
 * SearchFragment, and records the total count and amount on the first page for
 * OrderSearchListFragment's header.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import com.prirator.abizbest.api.Api;
import com.prirator.abizbest.api.json.OrderListResult;
import com.prirator.abizbest.app.data.order.OrderListItem;
import com.prirator.abizbest.app.logic.DataPagerAdapter;
import com.prirator.abizbest.app.logic.phone.shared.fragment.DataListFragment;

import java.util.List;

class OrderListLoader implements DataListFragment.ListCallback<OrderListItem> {

	final OrderSearchListFragment outer;

	OrderListLoader(OrderSearchListFragment f) {
		outer = f;
	}

	@Override
	public List<OrderListItem> getItems(DataPagerAdapter<OrderListItem> adapter) {
		// firstLoad lives on SearchFragment: the fetch that finds it set wipes the adapter's old
		// rows and then resets it, so only that one fetch clears.
		if (outer.fragment.firstLoad) {
			adapter.clearAllData();
			outer.fragment.firstLoad = false;
		}
		OrderListResult result = Api.getInstance().createDbApi(Api.OrderManagerApi.class).getList(adapter.pageIndex(), adapter.pageSize(), outer.fragment.whereClause,
				outer.fragment.whereArgs == null ? null : outer.fragment.whereArgs.toArray());
		// Only page 0 carries the totals; the amount is stored under "amount", where updateCount
		// reads it back.
		if (adapter.pageIndex() == 0) {
			adapter.setCount(result.getCount());
			adapter.getProperties().putDouble("amount", result.getAmount());
		}
		return result.getList();
	}
}
