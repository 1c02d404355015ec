/*
 * Lists purchase history lines. Each product line of an undeleted order becomes a row carrying the
 * order's number, supplier and date together with the line's quantity, unit, price and discount.
 * productCode ties a row to a product, and ProductItem keeps such rows in its orders list.
 */
package com.prirator.abizbest.app.data.product;

import com.prirator.support.v1.database.annotations.Column;
import com.prirator.support.v1.database.annotations.View;

import java.util.Date;

/**
 * 商品的采购记录: one order_product line (b) of an order (a); id is the order id.
 */
@View(query = "select a.id as id, b.productCode as productCode, a.displayBillNo as billNo, a.supplierName as supplierName, "
        + "a.purchaseOrderDate as purchaseOrderDate, b.quantity as quantity, b.unit as unit, b.unitPrice as unitPrice, "
        + "b.discountAmount as discountAmount "
        + "from (select * from order_ where isDeleted =0) as a inner join order_product as b on b.orderCode = a.id left join product as c on c.code = b.productCode")
public class ProductOrderItem {
    @Column
    private long id;
    /**
     * Read from the line b, so it is present even when no product row matches the code.
     */
    @Column
    private String productCode; //商品编号
    @Column
    private String billNo; //单据号
    @Column
    private String supplierName; //供应商名称
    /**
     * The order's date from a, repeated on every line of that order.
     */
    @Column
    private Date purchaseOrderDate; //采购日期
    @Column
    private double quantity; //数量
    @Column
    private String unit; //单位
    @Column
    private double unitPrice; //单价
    /**
     * The line discount as stored. The view does not subtract it from unitPrice times quantity, so
     * a net amount such as 5 × 10.0 − 3.0 = 47.0 must be computed from these fields.
     */
    @Column
    private double discountAmount; //折扣金额

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public Date getPurchaseOrderDate() {
        return purchaseOrderDate;
    }

    public void setPurchaseOrderDate(Date purchaseOrderDate) {
        this.purchaseOrderDate = purchaseOrderDate;
    }

    public double getQuantity() {
        return quantity;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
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
}
