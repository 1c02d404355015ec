package com.prirator.abizbest.api.json;

import com.prirator.abizbest.app.data.inventory.WarehouseOutListItem;

import java.util.List;

/**
 * One page of warehouse outs; count and amount are the totals of the whole filtered list.
 */
public class WarehouseOutListResult {

    /**
     * Total over every page of the filtered list, so it can exceed list.size().
     */
    private int count; //总条数
    private double amount; //总金额
    /**
     * Holds only the current page; amount is the sum over all pages.
     */
    private List<WarehouseOutListItem> list;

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

    public List<WarehouseOutListItem> getList() {
        return list;
    }

    public void setList(List<WarehouseOutListItem> list) {
        this.list = list;
    }
}
