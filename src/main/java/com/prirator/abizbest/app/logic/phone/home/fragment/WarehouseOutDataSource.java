/*
 * Loads pages of warehouse-out records for WarehouseOutListFragment through the db API, using the
 * search fragment's whereClause and whereArgs. On page 0 it also stores the total count and amount
 * on the adapter for the count line.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import com.prirator.abizbest.api.Api;
import com.prirator.abizbest.api.json.WarehouseOutListResult;
import com.prirator.abizbest.app.data.inventory.WarehouseOutListItem;
import com.prirator.abizbest.app.logic.DataPagerAdapter;
import com.prirator.abizbest.app.logic.phone.shared.fragment.DataListFragment;

import java.util.List;

class WarehouseOutDataSource implements DataListFragment.ListCallback<WarehouseOutListItem> {

    final WarehouseOutListFragment warehouse;

    WarehouseOutDataSource(WarehouseOutListFragment warehouse) {
        this.warehouse = warehouse;
    }

    @Override
    public List<WarehouseOutListItem> getItems(DataPagerAdapter<WarehouseOutListItem> adapter) {
        // firstLoad set on the search fragment makes this load drop all old rows first, and is
        // then cleared so later pages append.
        if (warehouse.fragment.firstLoad) {
            adapter.clearAllData();
            warehouse.fragment.firstLoad = false;
        }
        WarehouseOutListResult result = Api.getInstance().createDbApi(Api.WarehouseOutManagerApi.class).getList(adapter.pageIndex(), adapter.pageSize(), warehouse.fragment.whereClause, warehouse.fragment.whereArgs != null ? warehouse.fragment.whereArgs.toArray() : null);
        if (adapter.pageIndex() == 0) {
            adapter.setCount(result.getCount());
            adapter.getProperties().putDouble("amount", result.getAmount());
        }
        return result.getList();
    }
}
