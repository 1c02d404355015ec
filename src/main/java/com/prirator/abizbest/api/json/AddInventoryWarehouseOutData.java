/*
 * Mutable bean for a warehouse issue: outgoing date, type and reason, the using department and
 * person, customer and supplier contact details, remarks, product lines and an aggregate amount,
 * on top of whatever AddInventoryWarehouseData holds. Setters store values unchecked and getters
 * return them as stored, so unset fields read as null, 0 or 0.0. Product lines share the
 * ProductInfo element type with AddInventoryWarehouseEnterData.
 */
package com.prirator.abizbest.api.json;

import java.util.List;

public class AddInventoryWarehouseOutData extends AddInventoryWarehouseData {
    /**
     * Department and person are free-text Strings; nothing here checks them or ties them to other
     * records.
     */
    public String getUseDepartment() {
        return useDepartment;
    }

    public void setUseDepartment(String useDepartment) {
        this.useDepartment = useDepartment;
    }

    public String getUsePerson() {
        return usePerson;
    }

    public void setUsePerson(String usePerson) {
        this.usePerson = usePerson;
    }

    /**
     * The date is kept as a String with no parsing or format check.
     */
    public String getOutDate() {
        return outDate;
    }

    public void setOutDate(String outDate) {
        this.outDate = outDate;
    }

    /**
     * A double, so decimal amounts are approximate, e.g. 0.1 + 0.2 evaluates to
     * 0.30000000000000004; reads 0.0 until set.
     */
    public double getAggregateAmount() {
        return aggregateAmount;
    }

    public void setAggregateAmount(double aggregateAmount) {
        this.aggregateAmount = aggregateAmount;
    }

    public String getOutReason() {
        return outReason;
    }

    public void setOutReason(String outReason) {
        this.outReason = outReason;
    }

    /**
     * Returns 0 until setOutType is called, as int fields default to zero; nothing here requires
     * an outReason for any type.
     */
    public int getOutType() {
        return outType;
    }

    public void setOutType(int outType) {
        this.outType = outType;
    }

    /**
     * Customer contact covers name, contact person, telephone split into country number and
     * number, and customerMobie; unlike the supplier block it has no email or fax fields.
     */
    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerContacterName() {
        return customerContacterName;
    }

    public void setCustomerContacterName(String customerContacterName) {
        this.customerContacterName = customerContacterName;
    }

    public String getCustomerTelCountryNo() {
        return customerTelCountryNo;
    }

    public void setCustomerTelCountryNo(String customerTelCountryNo) {
        this.customerTelCountryNo = customerTelCountryNo;
    }

    public String getCustomerTelNo() {
        return customerTelNo;
    }

    public void setCustomerTelNo(String customerTelNo) {
        this.customerTelNo = customerTelNo;
    }

    public String getCustomerMobie() {
        return customerMobie;
    }

    public void setCustomerMobie(String customerMobie) {
        this.customerMobie = customerMobie;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through it affect this
     * object; null until setProdList is called.
     */
    public List<ProductInfo> getProdList() {
        return prodList;
    }

    public void setProdList(List<ProductInfo> prodList) {
        this.prodList = prodList;
    }

    /**
     * The supplier block repeats the supplier fields of AddInventoryWarehouseEnterData name for
     * name, so values can be copied between the two one to one.
     */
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
     * Private fields follow the accessors; outside code reaches each only through its getter and
     * setter.
     */
    private String useDepartment;
    private String usePerson;
    private String outDate;
    private double aggregateAmount;
    private String outReason;
    private int outType;
    private String customerName;
    private String customerContacterName;
    private String customerTelCountryNo;
    private String customerTelNo;
    private String customerMobie;
    private String remarks;
    private List<ProductInfo> prodList;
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
