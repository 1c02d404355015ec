/*
 * Yields a single row whose count is the number of undeleted check_info rows. count(a.id) gives 0,
 * not an empty result, when nothing matches.
 */
package com.prirator.abizbest.app.data.inventory;

import com.prirator.support.v1.database.annotations.Column;
import com.prirator.support.v1.database.annotations.View;

/**
 * 盘点单统计. Takes the same where clauses as WarehouseTrackingListItem.
 */
@View(query = "select count(a.id) as count from (select * from check_info where isDeleted =0) as a ")
public class WarehouseTrackingListItemCount {
    @Column
    private int count; //单据数

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
