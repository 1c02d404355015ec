/*
 * Maps one row of check_prod_info, a product counted in a stocktaking, with the stock the system
 * expected, the amount found and their difference. The three quantities are independent boxed
 * fields. Nothing in the class computes profitLossNum from the other two, so whoever sets them
 * must keep them consistent.
 */
package com.prirator.abizbest.app.db;

import com.prirator.support.v1.database.annotations.Column;
import com.prirator.support.v1.database.annotations.PrimaryKey;
import com.prirator.support.v1.database.annotations.Table;

/**
 * 盘点产品
 */
@Table(name = "check_prod_info")
public class CheckProductInfo {
    @PrimaryKey
    @Column
    private long id;
    @Column
    private boolean isDeleted;
    /**
     * The stocktaking number, the same field name that CheckInfo uses for its record.
     */
    @Column
    private String checkNo;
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
     * Boxed Double, so an unknown quantity can be null; unboxing it in arithmetic then throws a
     * NullPointerException.
     */
    @Column
    private Double systemNum;
    @Column
    private Double actualNum;
    /**
     * Stored, not derived. With systemNum 10 and actualNum 8, it holds whatever was set, not
     * necessarily a difference of 2 in either sign.
     */
    @Column
    private Double profitLossNum;
    /**
     * A free-text result, kept apart from the numeric difference.
     */
    @Column
    private String checkResult;
    @Column
    private String remark;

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

    public String getCheckNo() {
        return checkNo;
    }

    public void setCheckNo(String checkNo) {
        this.checkNo = checkNo;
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

    public Double getSystemNum() {
        return systemNum;
    }

    public void setSystemNum(Double systemNum) {
        this.systemNum = systemNum;
    }

    public Double getActualNum() {
        return actualNum;
    }

    public void setActualNum(Double actualNum) {
        this.actualNum = actualNum;
    }

    public Double getProfitLossNum() {
        return profitLossNum;
    }

    public void setProfitLossNum(Double profitLossNum) {
        this.profitLossNum = profitLossNum;
    }

    public String getCheckResult() {
        return checkResult;
    }

    public void setCheckResult(String checkResult) {
        this.checkResult = checkResult;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
