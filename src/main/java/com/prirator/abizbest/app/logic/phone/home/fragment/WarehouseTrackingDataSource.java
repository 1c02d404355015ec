/*
 * Loads pages of warehouse tracking records for WarehouseTrackingListFragment through the db API,
 * filtered by the search fragment's whereClause and whereArgs. Page 0 also records the total count
 * and amount on the adapter.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import com.prirator.abizbest.api.Api;
import com.prirator.abizbest.api.json.WarehouseTrackingListResult;
import com.prirator.abizbest.app.data.inventory.WarehouseTrackingListItem;
import com.prirator.abizbest.app.logic.DataPagerAdapter;
import com.prirator.abizbest.app.logic.phone.shared.fragment.DataListFragment;

import java.util.List;

class WarehouseTrackingDataSource implements DataListFragment.ListCallback<WarehouseTrackingListItem> {

    final WarehouseTrackingListFragment warehouse;

    WarehouseTrackingDataSource(WarehouseTrackingListFragment warehouse) {
        this.warehouse = warehouse;
    }

    @Override
    public List<WarehouseTrackingListItem> getItems(DataPagerAdapter<WarehouseTrackingListItem> adapter) {
        // The shared firstLoad flag makes this load clear old rows first, then is reset so further
        // pages append.
        if (warehouse.fragment.firstLoad) {
            adapter.clearAllData();
            warehouse.fragment.firstLoad = false;
        }
        // A null whereArgs list is sent as null rather than as an empty array.
        WarehouseTrackingListResult result = Api.getInstance().createDbApi(Api.WarehouseTrackingManagerApi.class).getList(adapter.pageIndex(), adapter.pageSize(), warehouse.fragment.whereClause, warehouse.fragment.whereArgs != null ? warehouse.fragment.whereArgs.toArray() : null);
        if (adapter.pageIndex() == 0) {
            adapter.setCount(result.getCount());
            adapter.getProperties().putDouble("amount", result.getAmount());
        }
        return result.getList();
    }
}
