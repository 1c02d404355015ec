/*
 * A read-only list row over warehouse_enter rows with isDeleted=0, taking six columns straight
 * from the table with no join or computation. Its FROM matches the one in
 * WarehouseEnterListItemCount, so a condition written against alias a fits both the rows and their
 * totals.
 */
package com.prirator.abizbest.app.data.inventory;

import com.prirator.support.v1.database.annotations.Column;
import com.prirator.support.v1.database.annotations.PrimaryKey;
import com.prirator.support.v1.database.annotations.View;

import java.util.Date;

/**
 * 入库单列表项. The same non-deleted warehouse_enter rows as WarehouseEnterItem, with only the
 * fields a list row needs.
 */
@View(query = "select a.id as id, a.billNo as billNo, a.enterDate as enterDate, a.aggregateAmount as aggregateAmount, "
        + "a.prodAbstract as prodAbstract, a.supplierName as supplierName "
        + "from (select * from warehouse_enter where isDeleted =0) as a ")
public class WarehouseEnterListItem {
    /**
     * The warehouse_enter row id; it stays unique because the view joins nothing.
     */
    @PrimaryKey
    @Column
    private long id;
    @Column
    private String billNo; //单据号
    /**
     * Mutable Date, returned as the stored instance.
     */
    @Column
    private Date enterDate; //入库日期
    /**
     * The per-bill total, read as stored; the summed figure for a filtered list comes from
     * WarehouseEnterListItemCount, where ifnull turns an empty set into 0.
     */
    @Column
    private double aggregateAmount; //总金额
    @Column
    private String prodAbstract; //商品摘要
    @Column
    private String supplierName; //供应商名称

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

    public Date getEnterDate() {
        return enterDate;
    }

    public void setEnterDate(Date enterDate) {
        this.enterDate = enterDate;
    }

    public double getAggregateAmount() {
        return aggregateAmount;
    }

    public void setAggregateAmount(double aggregateAmount) {
        this.aggregateAmount = aggregateAmount;
    }

    public String getProdAbstract() {
        return prodAbstract;
    }

    public void setProdAbstract(String prodAbstract) {
        this.prodAbstract = prodAbstract;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }
}
