package com.prirator.abizbest.app.data.inventory;

import com.prirator.support.v1.database.annotations.Column;
import com.prirator.support.v1.database.annotations.View;

/**
 * 入库单统计. Takes the same where clauses as WarehouseEnterListItem, so it has the same FROM.
 */
@View(query = "select count(a.id) as count, ifnull(sum(a.aggregateAmount), 0) as amount "
        + "from (select * from warehouse_enter where isDeleted =0) as a ")
public class WarehouseEnterListItemCount {
    @Column
    private int count; //单据数
    /**
     * ifnull turns the null that sum gives over zero rows into 0. Example: with no matching bill,
     * count is 0 and amount is 0.
     */
    @Column
    private double amount; //总金额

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
}
