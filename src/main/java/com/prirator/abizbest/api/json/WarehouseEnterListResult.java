package com.prirator.abizbest.api.json;

import com.prirator.abizbest.app.data.inventory.WarehouseEnterListItem;

import java.util.List;

/**
 * One page of warehouse entries; count and amount are the totals of the whole filtered list.
 */
public class WarehouseEnterListResult {

    /**
     * Total over every page of the filtered list, so it can exceed list.size().
     */
    private int count; //总条数
    private double amount; //总金额
    /**
     * Holds only the current page; amount is the sum over all pages.
     */
    private List<WarehouseEnterListItem> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public List<WarehouseEnterListItem> getList() {
        return list;
    }

    public void setList(List<WarehouseEnterListItem> list) {
        this.list = list;
    }
}
