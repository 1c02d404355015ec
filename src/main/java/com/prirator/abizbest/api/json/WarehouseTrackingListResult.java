package com.prirator.abizbest.api.json;

import com.prirator.abizbest.app.data.inventory.WarehouseTrackingListItem;

import java.util.List;

/**
 * One page of check bills; count is the total of the whole filtered list, amount stays 0.
 */
public class WarehouseTrackingListResult {

    private int count; //总条数
    private double amount; //总金额
    /**
     * Holds only this page's bills; count covers every page, so it can exceed list.size().
     */
    private List<WarehouseTrackingListItem> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public double getAmount() {
        return amount;
    }

    public List<WarehouseTrackingListItem> getList() {
        return list;
    }

    public void setList(List<WarehouseTrackingListItem> list) {
        this.list = list;
    }
}
