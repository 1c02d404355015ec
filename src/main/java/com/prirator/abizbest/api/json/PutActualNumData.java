/*
 * A request bean whose two counts are boxed Doubles, so either may be null when unset, unlike the
 * primitive doubles of the product line beans. The setters store values as given, with no check
 * that checkNo or prodNo is filled.
 */
package com.prirator.abizbest.api.json;

/**
 * Request body of an actual count upload for one product of a check bill.
 */
public class PutActualNumData {

    private String checkNo; //盘点单号
    private String prodNo; //商品编号
    private Double systemNum; //系统数量
    /**
     * Null is a separate state from 0.0 here, so a missing count stays distinct from a counted
     * zero.
     */
    private Double actualNum; //实际数量
    private String remark; //备注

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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
