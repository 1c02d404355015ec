package com.prirator.abizbest.app.data.product;

import com.prirator.support.v1.database.annotations.Column;
import com.prirator.support.v1.database.annotations.View;

/**
 * 商品统计. Takes the same where clauses as ProductListItem, so it has the same FROM.
 */
@View(query = "select count(a.id) as count "
        + "from (select * from product where isDeleted=0) as a left join product_inventory on a.code = product_inventory.productCode and product_inventory.isDeleted=0")
public class ProductListItemCount {
    /**
     * Counts rows of the same left join, so it equals the number of list rows under the same where
     * clauses.
     */
    @Column
    private int count; //商品数

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
