/*
 * A read-only view row joining each non-deleted product to its non-deleted product_inventory
 * record by code. Because the WHERE tests product_inventory columns, a product without an
 * inventory record has NULLs there and drops out, so inventoryCount is 1 on every returned row. A
 * row appears only when maxQuantity is above -1 and currentQuantity is strictly above it:
 * currentQuantity 12 with maxQuantity 10 is listed, 10 with 10 is not, and maxQuantity -1 never
 * is.
 */
package com.prirator.abizbest.app.data.home;

import com.prirator.support.v1.database.annotations.Column;
import com.prirator.support.v1.database.annotations.PrimaryKey;
import com.prirator.support.v1.database.annotations.View;

/**
 * The products that ProductWaringMinItemCount counts: stock above the maximum.
 */
@View(query = "select a.id as id, a.name as name, a.displayCode as displayCode, a.unit as unit, product_inventory.currentQuantity as currentQuantity, product_inventory.minQuantity as minQuantity, product_inventory.maxQuantity as maxQuantity, (case when product_inventory.id is null then 0 else 1 end) as inventoryCount "
        + "from (select * from product where isDeleted=0) as a left join product_inventory on a.code = product_inventory.productCode and product_inventory.isDeleted=0 "
        + "where product_inventory.maxQuantity > -1 and product_inventory.currentQuantity > product_inventory.maxQuantity")
public class ProductWaringMinListItem {
    /**
     * The product's id, not the inventory record's, so it stays unique only while each product has
     * one non-deleted inventory record.
     */
    @PrimaryKey
    @Column
    private long id;
    @Column
    private String name; //商品名称
    @Column
    private String displayCode; //自定义编号
    @Column
    private String unit; //单位
    @Column
    private Double currentQuantity; //当前库存
    /**
     * Not tested by the WHERE, so unlike currentQuantity and maxQuantity it can be null on a
     * returned row.
     */
    @Column
    private Double minQuantity; //库存下限
    @Column
    private Double maxQuantity; //库存上限
    @Column
    private int inventoryCount; //库存记录数

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDisplayCode() {
        return displayCode;
    }

    public void setDisplayCode(String displayCode) {
        this.displayCode = displayCode;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public Double getCurrentQuantity() {
        return currentQuantity;
    }

    public void setCurrentQuantity(Double currentQuantity) {
        this.currentQuantity = currentQuantity;
    }

    public Double getMinQuantity() {
        return minQuantity;
    }

    public void setMinQuantity(Double minQuantity) {
        this.minQuantity = minQuantity;
    }

    public Double getMaxQuantity() {
        return maxQuantity;
    }

    public void setMaxQuantity(Double maxQuantity) {
        this.maxQuantity = maxQuantity;
    }

    public int getInventoryCount() {
        return inventoryCount;
    }

    public void setInventoryCount(int inventoryCount) {
        this.inventoryCount = inventoryCount;
    }
}
