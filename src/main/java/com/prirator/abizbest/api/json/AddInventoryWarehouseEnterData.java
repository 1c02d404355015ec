/*
 * Mutable bean for a warehouse entry: entry date, type and address with province and city,
 * remarks, product lines, an aggregate amount and the supplier's contact details, on top of
 * whatever AddInventoryWarehouseData holds. Each getter returns the field as stored and each
 * setter overwrites it with no validation, so fields stay null, 0 or 0.0 until set.
 */
package com.prirator.abizbest.api.json;

import java.util.List;

public class AddInventoryWarehouseEnterData extends AddInventoryWarehouseData {
    /**
     * The date is a plain String; nothing here parses it or checks its format.
     */
    public String getEnterDate() {
        return enterDate;
    }

    public void setEnterDate(String enterDate) {
        this.enterDate = enterDate;
    }

    /**
     * Returns 0 until setEnterType is called, since int fields default to zero.
     */
    public int getEnterType() {
        return enterType;
    }

    public void setEnterType(int enterType) {
        this.enterType = enterType;
    }

    public String getEnterAddress() {
        return enterAddress;
    }

    public void setEnterAddress(String enterAddress) {
        this.enterAddress = enterAddress;
    }

    /**
     * Province and city each keep a code and a display text that are set independently; nothing
     * here keeps a code and its text in step.
     */
    public String getEnterProvinceCode() {
        return enterProvinceCode;
    }

    public void setEnterProvinceCode(String enterProvinceCode) {
        this.enterProvinceCode = enterProvinceCode;
    }

    public String getEnterProvinceText() {
        return enterProvinceText;
    }

    public void setEnterProvinceText(String enterProvinceText) {
        this.enterProvinceText = enterProvinceText;
    }

    public String getEnterCityCode() {
        return enterCityCode;
    }

    public void setEnterCityCode(String enterCityCode) {
        this.enterCityCode = enterCityCode;
    }

    public String getEnterCityText() {
        return enterCityText;
    }

    public void setEnterCityText(String enterCityText) {
        this.enterCityText = enterCityText;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through it changes
     * this object; null until setProdList is called.
     */
    public List<ProductInfo> getProdList() {
        return prodList;
    }

    public void setProdList(List<ProductInfo> prodList) {
        this.prodList = prodList;
    }

    /**
     * Held as a double, so decimal amounts are approximate, e.g. 0.1 + 0.2 evaluates to
     * 0.30000000000000004 in this type.
     */
    public double getAggregateAmount() {
        return aggregateAmount;
    }

    public void setAggregateAmount(double aggregateAmount) {
        this.aggregateAmount = aggregateAmount;
    }

    public String getSupplierNo() {
        return supplierNo;
    }

    public void setSupplierNo(String supplierNo) {
        this.supplierNo = supplierNo;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getSupplierContacterName() {
        return supplierContacterName;
    }

    public void setSupplierContacterName(String supplierContacterName) {
        this.supplierContacterName = supplierContacterName;
    }

    public String getSupplierMobie() {
        return supplierMobie;
    }

    public void setSupplierMobie(String supplierMobie) {
        this.supplierMobie = supplierMobie;
    }

    public String getSupplierEmail() {
        return supplierEmail;
    }

    public void setSupplierEmail(String supplierEmail) {
        this.supplierEmail = supplierEmail;
    }

    /**
     * Telephone and fax are each split into a country number and a number, kept as separate
     * Strings.
     */
    public String getSupplierTelCountryNo() {
        return supplierTelCountryNo;
    }

    public void setSupplierTelCountryNo(String supplierTelCountryNo) {
        this.supplierTelCountryNo = supplierTelCountryNo;
    }

    public String getSupplierTelNo() {
        return supplierTelNo;
    }

    public void setSupplierTelNo(String supplierTelNo) {
        this.supplierTelNo = supplierTelNo;
    }

    public String getSupplierFaxCountryNo() {
        return supplierFaxCountryNo;
    }

    public void setSupplierFaxCountryNo(String supplierFaxCountryNo) {
        this.supplierFaxCountryNo = supplierFaxCountryNo;
    }

    public String getSupplierFaxNo() {
        return supplierFaxNo;
    }

    public void setSupplierFaxNo(String supplierFaxNo) {
        this.supplierFaxNo = supplierFaxNo;
    }

    /**
     * Fields are declared after the accessors; each is private and reached from outside only
     * through its getter and setter.
     */
    private String enterDate;
    private int enterType;
    private String enterAddress;
    private String enterProvinceCode;
    private String enterProvinceText;
    private String enterCityCode;
    private String enterCityText;
    private String remarks;
    /**
     * Elements are ProductInfo, the same element type AddInventoryWarehouseOutData uses for its
     * product lines.
     */
    private List<ProductInfo> prodList;
    private double aggregateAmount;
    private String supplierNo;
    private String supplierName;
    private String supplierContacterName;
    private String supplierMobie;
    private String supplierEmail;
    private String supplierTelCountryNo;
    private String supplierTelNo;
    private String supplierFaxCountryNo;
    private String supplierFaxNo;


}
