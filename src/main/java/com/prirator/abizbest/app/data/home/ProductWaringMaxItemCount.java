/*
 * Counts non-deleted products whose non-deleted inventory row has a current quantity below a
 * minimum greater than -1; the single result, aliased count, fills the field.
 */
package com.prirator.abizbest.app.data.home;

import com.prirator.support.v1.database.annotations.Column;
import com.prirator.support.v1.database.annotations.View;

/**
 * Requiring non-null inventory columns drops products with no inventory row, so the left join
 * behaves as an inner join.
 */
@View(query = "select DISTINCT count(product.id) as count from product left join product_inventory on product.code = product_inventory.productCode and product_inventory.isDeleted=0 where "
    + "product_inventory.currentQuantity is not null AND "
    + " product_inventory.minQuantity is not null AND "
    + " product_inventory.minQuantity > -1 " 
    + " AND product_inventory.currentQuantity < product_inventory.minQuantity AND product.isDeleted=0")
public class ProductWaringMaxItemCount {
  
  @Column
  private int count;

  public int getCount() {
    return count;
  }

  public void setCount(int count) {
    this.count = count;
  }

}
