package com.prirator.abizbest.api.json;

import com.prirator.abizbest.app.data.supplier.SupplierListItem;

import java.util.List;

/**
 * One page of suppliers; count is the total of the whole filtered list.
 */
public class SupplierListResult {

    /**
     * Total over every page of the filtered list, so it can exceed list.size().
     */
    private int count; //总条数
    private List<SupplierListItem> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<SupplierListItem> getList() {
        return list;
    }

    public void setList(List<SupplierListItem> list) {
        this.list = list;
    }
}
