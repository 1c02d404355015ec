package com.prirator.abizbest.app.data.order;

import com.prirator.support.v1.database.annotations.Column;
import com.prirator.support.v1.database.annotations.View;

/**
 * 订单统计. Takes the same where clauses as OrderListItem, so it has the same FROM.
 */
@View(query = "select count(a.id) as count, ifnull(sum(a.aggregateAmount), 0) as amount "
        + "from (select * from order_ where isDeleted =0) as a ")
public class OrderListItemCount {
    /**
     * count(a.id) counts the live orders left after the where clauses.
     */
    @Column
    private int count; //订单数
    /**
     * ifnull makes the sum 0 rather than null when no order matches.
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
