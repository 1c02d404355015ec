/*
 * Holds one summary row per undeleted order for list display, read through a view over order_
 * filtered to isDeleted = 0. Besides the copied order columns, the view adds productCount from a
 * subquery on order_product and fills firstProductName from the order's prodAbstract column. The
 * rest is plain getters and setters.
 */
package com.prirator.abizbest.app.data.order;

import com.prirator.support.v1.database.annotations.Column;
import com.prirator.support.v1.database.annotations.PrimaryKey;
import com.prirator.support.v1.database.annotations.View;

import java.util.Date;

/**
 * 订单列表项
 */
@View(query = "select a.id as id," +
        " a.billNo as billNo," +
        " a.displayBillNo as displayBillNo," +
        " a.supplierName as supplierName," +
        " a.deliveryDeadlineDate as deliveryDeadlineDate," +
        " a.purchaseOrderDate as purchaseOrderDate," +
        " a.aggregateAmount as aggregateAmount," +
        " a.state as state," +
        " (select count(*) from order_product where orderCode = a.id) as productCount," +
        " prodAbstract as firstProductName" +
        " from (select * from order_ where isDeleted =0) as a ")
public class OrderListItem {

    /**
     * This same a.id is the value the productCount subquery matches against
     * order_product.orderCode.
     */
    @PrimaryKey
    @Column
    private long id;

    /**
     * 单据号
     */
    @Column
    private String billNo;

    /**
     * 显示单据号
     */
    @Column
    private String displayBillNo;


    /**
     * 供应商名称
     */
    @Column
    private String supplierName;

    /**
     * 采购日期(下采购订单日期)
     */
    @Column
    private Date purchaseOrderDate;


    /**
     * 交货日期
     */
    @Column
    private Date deliveryDeadlineDate;

    /**
     * 总金额
     */
    @Column
    private double aggregateAmount;


    /**
     * 订购产品数量
     */
    @Column
    private int productCount;


    /**
     * Aliased from prodAbstract on the order row itself, the only selected column whose name
     * differs from its field; this query does not look it up in order_product.
     */
    @Column
    private String firstProductName;

    /**
     * 订单状态
     */
    @Column
    private int state;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getBillNo() {
        return billNo;
    }

    public String getDisplayBillNo() {
        return displayBillNo;
    }

    public void setDisplayBillNo(String displayBillNo) {
        this.displayBillNo = displayBillNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public Date getPurchaseOrderDate() {
        return purchaseOrderDate;
    }

    public void setPurchaseOrderDate(Date purchaseOrderDate) {
        this.purchaseOrderDate = purchaseOrderDate;
    }


    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public Date getDeliveryDeadlineDate() {
        return deliveryDeadlineDate;
    }

    public void setDeliveryDeadlineDate(Date deliveryDeadlineDate) {
        this.deliveryDeadlineDate = deliveryDeadlineDate;
    }

    public double getAggregateAmount() {
        return aggregateAmount;
    }

    public void setAggregateAmount(double aggregateAmount) {
        this.aggregateAmount = aggregateAmount;
    }

    /**
     * Counts the order_product rows whose orderCode equals this id. An order with id 7 and three
     * such rows gives 3, and one with no rows gives 0, because count(*) never returns null.
     */
    public int getProductCount() {
        return productCount;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public String getFirstProductName() {
        return firstProductName;
    }

    public void setFirstProductName(String firstProductName) {
        this.firstProductName = firstProductName;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }


}
