/*
 * Maps each undeleted check_info row to a stock-check list entry. checkNo, checkDate and
 * checkStatus are renamed to the billNo, addDate and status fields. No other table is joined, so
 * each row stands for exactly one check and carries its product summary as stored text.
 */
package com.prirator.abizbest.app.data.inventory;

import com.prirator.support.v1.database.annotations.Column;
import com.prirator.support.v1.database.annotations.PrimaryKey;
import com.prirator.support.v1.database.annotations.View;

import java.util.Date;

/**
 * 盘点单列表项. Uses the same check_info aliases as WarehouseTrackingItem.
 */
@View(query = "select a.id as id, a.checkNo as billNo, a.checkDate as addDate, a.checkStatus as status, a.prodAbstract as prodAbstract "
        + "from (select * from check_info where isDeleted =0) as a ")
public class WarehouseTrackingListItem {
    /**
     * Key of the row, taken from check_info.id.
     */
    @PrimaryKey
    @Column
    private long id;
    @Column
    private String billNo; //盘点单号
    /**
     * Filled from check_info.checkDate, the check's own date, not from a record-creation time.
     */
    @Column
    private Date addDate; //盘点日期
    /**
     * Raw checkStatus integer; the view attaches no label or ordering to its values.
     */
    @Column
    private int status; //盘点状态
    @Column
    private String prodAbstract; //商品摘要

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

    public Date getAddDate() {
        return addDate;
    }

    public void setAddDate(Date addDate) {
        this.addDate = addDate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getProdAbstract() {
        return prodAbstract;
    }

    public void setProdAbstract(String prodAbstract) {
        this.prodAbstract = prodAbstract;
    }
}
