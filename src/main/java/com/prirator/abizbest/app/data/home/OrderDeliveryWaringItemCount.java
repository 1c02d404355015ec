package com.prirator.abizbest.app.data.home;

import com.prirator.support.v1.database.annotations.Column;
import com.prirator.support.v1.database.annotations.View;

/**
 * Orders past their delivery date and not yet fully delivered; the same condition as the home
 * screen's delivery warning list.
 */
@View(query = "select count(id) as count from order_ where isDeleted=0 and deliveryDeadlineDate < date() and state <> 1")
public class OrderDeliveryWaringItemCount {
    /**
     * The strict less-than leaves out an order due today. A row with a null state also drops out,
     * because null <> 1 is not true.
     */
    @Column
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
