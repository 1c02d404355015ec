package com.prirator.abizbest.api.json;

import com.prirator.abizbest.app.data.order.OrderListItem;

import java.util.List;

/**
 * One page of orders; count and amount are the totals of the whole filtered list.
 */
public class OrderListResult {

    /**
     * Total over every page of the filtered list, so it can exceed list.size().
     */
    private int count; //总条数
    private double amount; //总金额
    /**
     * Holds only the current page. It is null until set.
     */
    private List<OrderListItem> list;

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

    public List<OrderListItem> getList() {
        return list;
    }

    public void setList(List<OrderListItem> list) {
        this.list = list;
    }
}
