/*
 * A read-only view of non-deleted warehouse_enter_product lines (b), each left-joined to a
 * non-deleted warehouse_enter bill (a) by matching bill number. Every selected column comes from
 * b, so the join adds no data. Because it is a left join, a line whose bill is deleted or missing
 * still appears. A line matching two bills with the same billNo appears twice.
 */
package com.prirator.abizbest.app.data.inventory;

import com.prirator.support.v1.database.annotations.Column;
import com.prirator.support.v1.database.annotations.PrimaryKey;
import com.prirator.support.v1.database.annotations.View;

/**
 * 入库商品: one warehouse_enter_product line (b) of a bill (a); a exposes its billNo as enterWarehouseCode.
 */
@View(query = "select b.id as id, b.enterWarehouseCode as enterWarehouseCode, b.prodNo as prodNo, b.prodName as prodName, b.prodCustomNo as prodCustomNo, "
        + "b.descItem as descItem, b.unit as unit, b.unitPrice as unitPrice, b.quantity as quantity, b.amount as amount, "
        + "b.deductAmount as deductAmount, b.remarks as remarks "
        + "from (select * from warehouse_enter_product where isDeleted=0) as b "
        + "left join (select billNo as enterWarehouseCode from warehouse_enter where isDeleted =0) as a on a.enterWarehouseCode = b.enterWarehouseCode")
public class WarehouseEnterProductItem {
    /**
     * The line's own id from b, so it works as a primary key only while each line meets at most
     * one bill.
     */
    @PrimaryKey
    @Column
    private long id;
    /**
     * Taken from the line itself (b), so it is filled even when no bill matches.
     */
    @Column
    private String enterWarehouseCode; //单据号
    @Column
    private String prodNo; //商品编号
    @Column
    private String prodName; //商品名称
    /**
     * Carried next to prodNo; the view selects both as stored and derives neither from the other.
     */
    @Column
    private String prodCustomNo; //自定义编号
    @Column
    private String descItem; //规格描述
    @Column
    private String unit; //单位
    /**
     * Loaded as stored; the view does not derive amount from unitPrice and quantity, so each line
     * keeps whatever the table holds.
     */
    @Column
    private double unitPrice; //单价
    @Column
    private double quantity; //数量
    @Column
    private double amount; //金额
    @Column
    private double deductAmount; //扣减金额
    /**
     * These are line-level remarks only; none of the bill's own fields are selected.
     */
    @Column
    private String remarks; //备注

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getEnterWarehouseCode() {
        return enterWarehouseCode;
    }

    public void setEnterWarehouseCode(String enterWarehouseCode) {
        this.enterWarehouseCode = enterWarehouseCode;
    }

    public String getProdNo() {
        return prodNo;
    }

    public void setProdNo(String prodNo) {
        this.prodNo = prodNo;
    }

    public String getProdName() {
        return prodName;
    }

    public void setProdName(String prodName) {
        this.prodName = prodName;
    }

    public String getProdCustomNo() {
        return prodCustomNo;
    }

    public void setProdCustomNo(String prodCustomNo) {
        this.prodCustomNo = prodCustomNo;
    }

    public String getDescItem() {
        return descItem;
    }

    public void setDescItem(String descItem) {
        this.descItem = descItem;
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

    public double getQuantity() {
        return quantity;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getDeductAmount() {
        return deductAmount;
    }

    public void setDeductAmount(double deductAmount) {
        this.deductAmount = deductAmount;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
