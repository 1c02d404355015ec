/*
 * Maps each product line of an undeleted order to a display row. The inner join drops orders that
 * have no lines. The left join to product keeps a line whose productCode matches no product,
 * leaving its name, display code and description null. Lines are joined on b.orderCode = a.id, so
 * a line belongs to an order by its numeric id, not by its bill number.
 */
package com.prirator.abizbest.app.data.order;

import com.prirator.support.v1.database.annotations.Column;
import com.prirator.support.v1.database.annotations.View;

/**
 * 订购商品: one order_product line (b) of an order (a), named from the product (c); id is the order id.
 */
@View(query = "select a.id as id, a.displayBillNo as billNo, b.productCode as productCode, c.name as productName, "
        + "c.displayCode as productDisplayCode, c.description as description, b.quantity as quantity, "
        + "b.quantityDelivered as quantityDelivered, b.unit as unit, b.unitPrice as unitPrice, "
        + "b.discountAmount as discountAmount, b.remarks as remarks "
        + "from (select * from order_ where isDeleted =0) as a inner join order_product as b on b.orderCode = a.id left join product as c on c.code = b.productCode")
public class OrderProductItem {
    @Column
    private long id;
    /**
     * From a.displayBillNo, the order's shown number, not from any column of the line.
     */
    @Column
    private String billNo; //单据号
    @Column
    private String productCode; //商品编号
    /**
     * Comes from product c rather than from the line, so it reflects the product's current name
     * and is null when the code matches no product.
     */
    @Column
    private String productName; //商品名称
    @Column
    private String productDisplayCode; //自定义编号
    @Column
    private String description; //规格描述
    @Column
    private double quantity; //数量
    /**
     * Read as stored; the view does not compare it with quantity, so the outstanding amount must
     * be derived from the two. For example, 10 ordered and 4 delivered leaves 6.
     */
    @Column
    private double quantityDelivered; //已到货数量
    @Column
    private String unit; //单位
    @Column
    private double unitPrice; //单价
    /**
     * Per-line discount as stored; nothing here applies it to unitPrice times quantity.
     */
    @Column
    private double discountAmount; //折扣金额
    @Column
    private String remarks; //备注

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductDisplayCode() {
        return productDisplayCode;
    }

    public void setProductDisplayCode(String productDisplayCode) {
        this.productDisplayCode = productDisplayCode;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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
