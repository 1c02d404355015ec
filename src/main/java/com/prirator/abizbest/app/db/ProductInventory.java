/*
 * Holds one row of product_inventory, with @PrimaryKey on id, storing stock levels and average
 * prices for one productCode as double columns with bare getters and setters. Nothing here
 * computes a value: averages, totals and limits are kept exactly as set, so any arithmetic on them
 * lives in the code that fills the object.
 */
package com.prirator.abizbest.app.db;

import com.prirator.support.v1.database.annotations.Column;
import com.prirator.support.v1.database.annotations.PrimaryKey;
import com.prirator.support.v1.database.annotations.Table;

/**
 * 产品库存(数量为-1表示未设置)
 */
@Table(name = "product_inventory")
public class ProductInventory {
    @PrimaryKey
    @Column
    private long id;
    @Column
    private boolean isDeleted;
    /**
     * productCode is a String, as in the other product-linked classes, not Product's long id.
     */
    @Column
    private String productCode;
    /**
     * currentQuantity, minQuantity and maxQuantity are never checked against one another; for
     * example min 10, max 5 and current 20 can all be stored together.
     */
    @Column
    private double currentQuantity;
    @Column
    private double minQuantity;
    @Column
    private double maxQuantity;
    /**
     * beginningQuantity is kept apart from currentQuantity; setting one does not move the other.
     */
    @Column
    private double beginningQuantity;
    /**
     * avgInPrice, avgOutPrice and originalUnitPrice are primitive doubles, so an object that was
     * never given a price reads 0.0, not null.
     */
    @Column
    private double avgInPrice;
    @Column
    private double avgOutPrice;
    @Column
    private double originalUnitPrice;
    @Column
    private String remarks;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public double getCurrentQuantity() {
        return currentQuantity;
    }

    public void setCurrentQuantity(double currentQuantity) {
        this.currentQuantity = currentQuantity;
    }

    public double getMinQuantity() {
        return minQuantity;
    }

    public void setMinQuantity(double minQuantity) {
        this.minQuantity = minQuantity;
    }

    public double getMaxQuantity() {
        return maxQuantity;
    }

    public void setMaxQuantity(double maxQuantity) {
        this.maxQuantity = maxQuantity;
    }

    public double getBeginningQuantity() {
        return beginningQuantity;
    }

    public void setBeginningQuantity(double beginningQuantity) {
        this.beginningQuantity = beginningQuantity;
    }

    public double getAvgInPrice() {
        return avgInPrice;
    }

    public void setAvgInPrice(double avgInPrice) {
        this.avgInPrice = avgInPrice;
    }

    public double getAvgOutPrice() {
        return avgOutPrice;
    }

    public void setAvgOutPrice(double avgOutPrice) {
        this.avgOutPrice = avgOutPrice;
    }

    public double getOriginalUnitPrice() {
        return originalUnitPrice;
    }

    public void setOriginalUnitPrice(double originalUnitPrice) {
        this.originalUnitPrice = originalUnitPrice;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
