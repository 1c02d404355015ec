/*
 * Holds one row of order_product, a single product line of an order: every field is a @Column with
 * a bare getter and setter, and no method computes or validates anything. Quantities and money
 * values are primitive doubles, so an unset one reads as 0.0 rather than null, while the String
 * fields start as null.
 */
package com.prirator.abizbest.app.db;

import com.prirator.support.v1.database.annotations.Column;
import com.prirator.support.v1.database.annotations.Table;

/**
 * 订单产品(orderCode为order_.id; 同步时整表替换, 无主键)
 */
@Table(name = "order_product")
public class OrderProduct {
    /**
     * orderCode is a long, unlike productCode and the other code fields in this package, which are
     * Strings.
     */
    @Column
    private long orderCode;
    @Column
    private String productCode;
    @Column
    private double quantity;
    /**
     * quantityDelivered is stored beside quantity with no check between them; nothing here keeps
     * it at or below quantity.
     */
    @Column
    private double quantityDelivered;
    @Column
    private String unit;
    @Column
    private double unitPrice;
    @Column
    private double discountAmount;
    @Column
    private String remarks;

    public long getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(long orderCode) {
        this.orderCode = orderCode;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public double getQuantity() {
        return quantity;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public double getQuantityDelivered() {
        return quantityDelivered;
    }

    public void setQuantityDelivered(double quantityDelivered) {
        this.quantityDelivered = quantityDelivered;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
