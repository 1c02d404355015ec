/*
 * Counts non-deleted products whose non-deleted inventory row has a current quantity above a
 * maximum greater than -1; the single aliased count fills the field.
 */
package com.prirator.abizbest.app.data.home;

import com.prirator.support.v1.database.annotations.Column;
import com.prirator.support.v1.database.annotations.View;

/**
 * A null maxQuantity fails the > -1 test in SQL, so no separate null check on it is needed.
 */
@View(query = "select DISTINCT count(product.id) as count from product left join product_inventory on product.code = product_inventory.productCode and product_inventory.isDeleted=0 where "
    + "product_inventory.currentQuantity is not null AND "
    + "product_inventory.maxQuantity > -1 "
    + "AND product_inventory.currentQuantity > product_inventory.maxQuantity AND product.isDeleted=0")
public class ProductWaringMinItemCount {

  @Column
  private int count;

  public int getCount() {
    return count;
  }

  public void setCount(int count) {
    this.count = count;
  }

}
