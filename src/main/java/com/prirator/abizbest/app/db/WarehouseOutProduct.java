/*
 * Holds one row of warehouse_out_product, with @PrimaryKey on id: one product line of a warehouse
 * issue, with product number, names, unit, price, quantity and amounts as @Column fields; its
 * fields match those of WarehouseEnterProduct except that outWarehouseCode replaces
 * enterWarehouseCode. Accessors are bare, with no computation or checks.
 */
package com.prirator.abizbest.app.db;

import com.prirator.support.v1.database.annotations.Column;
import com.prirator.support.v1.database.annotations.PrimaryKey;
import com.prirator.support.v1.database.annotations.Table;

/**
 * 出库产品(outWarehouseCode为warehouse_out.billNo); 字段名同服务器JSON
 */
@Table(name = "warehouse_out_product")
public class WarehouseOutProduct {
    @PrimaryKey
    @Column
    private long id;
    /**
     * isDeleted is a long rather than a boolean, hence getIsDeleted and setIsDeleted; a long can
     * hold values other than 0 and 1.
     */
    @Column
    private long isDeleted;
    @Column
    private String outWarehouseCode;
    /**
     * prodNo, prodName and prodCustomNo are held on the line itself rather than through a
     * reference to a Product object.
     */
    @Column
    private String prodNo;
    @Column
    private String prodName;
    @Column
    private String prodCustomNo;
    @Column
    private String descItem;
    @Column
    private String unit;
    /**
     * unitPrice, quantity and amount are three independent doubles: setting quantity to 3 with
     * unitPrice 4.0 leaves amount at its prior value, 0.0 on a new object, until setAmount is
     * called.
     */
    @Column
    private double unitPrice;
    @Column
    private double quantity;
    @Column
    private double amount;
    /**
     * deductAmount is not subtracted from amount anywhere in this class.
     */
    @Column
    private double deductAmount;
    @Column
    private String remarks;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(long isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getOutWarehouseCode() {
        return outWarehouseCode;
    }

    public void setOutWarehouseCode(String outWarehouseCode) {
        this.outWarehouseCode = outWarehouseCode;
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
