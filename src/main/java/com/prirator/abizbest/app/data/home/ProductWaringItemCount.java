/*
 * Maps the one-row result of a view query counting non-deleted products whose live inventory row
 * has a current quantity below its minimum quantity.
 */
package com.prirator.abizbest.app.data.home;

import com.prirator.support.v1.database.annotations.Column;
import com.prirator.support.v1.database.annotations.View;

/**
 * The WHERE conditions require non-null inventory columns, so products without a matching
 * inventory row are not counted. minQuantity must be above -1, so a minimum of 5 with 3 on hand
 * counts, while a minimum of -1 never does.
 */
@View(query = "select DISTINCT count(product.id) as count from product left join product_inventory on product.code = product_inventory.productCode and product_inventory.isDeleted=0 "
        + "where product_inventory.currentQuantity is not null and "
        + " product_inventory.minQuantity is not null and product_inventory.minQuantity > -1 and "
        + "product_inventory.currentQuantity < product_inventory.minQuantity and product.isDeleted=0")
public class ProductWaringItemCount {
    @Column
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
