/*
 * Maps each non-deleted warehouse_enter record, with its supplier details, our company's details,
 * entry address and totals, to one object through a view query. Only the products list is left
 * unfilled by the query and is set separately through setProducts. The province, city and address
 * getters replace null or empty values with an empty string.
 */
package com.prirator.abizbest.app.data.inventory;

import com.prirator.support.v1.database.annotations.Column;
import com.prirator.support.v1.database.annotations.PrimaryKey;
import com.prirator.support.v1.database.annotations.View;
import com.prirator.support.v1.util.StringUtils;

import java.util.Date;
import java.util.List;

@View(query = "select a.billNo as billNo, "
        + "a.id as id, "
        + "a.aggregateAmount as aggregateAmount,"
        + "a.enterType as enterType," +
        "a.supplierName as supplierName, " +
        "a.supplierContacterName as supplierContacterName, " +
        "a.supplierMobie as supplierMobie, " +
        "a.supplierEmail as supplierEmail, " +
        "a.supplierTelCountryNo as supplierTelCountryNo, " +
        "a.supplierTelNo as supplierTelNo," +
        "a.supplierFaxCountryNo as supplierFaxCountryNo," +
        "a.supplierFaxNo as supplierFaxNo, " +
        "a.enterDate as enterDate, " +
        "a.enterProvinceText as enterProvinceText, " +
        "a.enterCityText as enterCityText," +
        "a.enterAddress as enterAddress, " +
        "a.projectName as projectName," +
        "a.remarks as remarks," +
        "a.ourName as ourName," +
        "a.ourContacterName as ourContacterName," +
        "a.ourIsMr as ourIsMr, " +
        "a.ourTelCountryNo as ourTelCountryNo," +
        "a.ourTelNo as ourTelNo," +
        "a.ourMobie as ourMobie," +
        "a.ourFaxCountryNo as ourFaxCountryNo," +
        "a.ourFaxNo as ourFaxNo," +
        "a.ourEmail as ourEmail," +
        "a.prodAbstract as prodAbstract from (select * from warehouse_enter where isDeleted =0) as a ")
public class WarehouseEnterItem {
    @PrimaryKey
    @Column
    private long id;
    @Column
    private String billNo;
    /**
     * Copied as a number from enterType; the meaning of each value is not defined here.
     */
    @Column
    private long enterType;
    /**
     * A floating-point total copied from the record, not recomputed from products.
     */
    @Column
    private double aggregateAmount;
    /**
     * The supplier fields below copy the supplier's name, contact, mobile, email, phone and fax,
     * as stored on the entry itself.
     */
    @Column
    private String supplierName;
    @Column
    private String supplierContacterName;
    @Column
    private String supplierMobie;
    @Column
    private String supplierEmail;
    @Column
    private String supplierTelCountryNo;
    @Column
    private String supplierTelNo;
    @Column
    private String supplierFaxCountryNo;
    @Column
    private String supplierFaxNo;
    /**
     * Read from the enterDate column into a java.util.Date.
     */
    @Column
    private Date enterDate;
    @Column
    private String enterProvinceText;
    @Column
    private String enterCityText;
    @Column
    private String enterAddress;
    @Column
    private String projectName;
    @Column
    private String remarks;
    /**
     * The our* fields below hold our company's name, contact and contact numbers, as stored on the
     * entry.
     */
    @Column
    private String ourName;
    @Column
    private String ourContacterName;
    @Column
    private String ourTelCountryNo;
    @Column
    private String ourTelNo;
    /**
     * Kept as a String, as the column arrives from the query, even though the name suggests a
     * yes/no value.
     */
    @Column
    private String ourIsMr;
    @Column
    private String ourMobie;
    @Column
    private String ourFaxCountryNo;
    @Column
    private String ourFaxNo;
    @Column
    private String ourEmail;
    @Column
    private String prodAbstract;
    private List<WarehouseEnterProductItem> products;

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

    public long getEnterType() {
        return enterType;
    }

    public void setEnterType(long enterType) {
        this.enterType = enterType;
    }

    public double getAggregateAmount() {
        return aggregateAmount;
    }

    public void setAggregateAmount(double aggregateAmount) {
        this.aggregateAmount = aggregateAmount;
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

    public Date getEnterDate() {
        return enterDate;
    }

    public void setEnterDate(Date enterDate) {
        this.enterDate = enterDate;
    }

    public String getEnterProvinceText() {
        // Null or empty becomes "", so the three address getters can be joined without null
        // checks; province "A", city null and address "B" give "A", "" and "B".
        return StringUtils.isNullOrEmpty(enterProvinceText) ? "" : enterProvinceText;
    }

    public void setEnterProvinceText(String enterProvinceText) {

        this.enterProvinceText = enterProvinceText;
    }

    public String getEnterCityText() {
        return StringUtils.isNullOrEmpty(enterCityText) ? "" : enterCityText;
    }

    public void setEnterCityText(String enterCityText) {
        this.enterCityText = enterCityText;
    }

    public String getEnterAddress() {
        return StringUtils.isNullOrEmpty(enterAddress) ? "" : enterAddress;
    }

    public void setEnterAddress(String enterAddress) {
        this.enterAddress = enterAddress;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getOurName() {
        return ourName;
    }

    public void setOurName(String ourName) {
        this.ourName = ourName;
    }

    public String getOurContacterName() {
        return ourContacterName;
    }

    public void setOurContacterName(String ourContacterName) {
        this.ourContacterName = ourContacterName;
    }

    public String getOurIsMr() {
        return ourIsMr;
    }

    public void setOurIsMr(String ourIsMr) {
        this.ourIsMr = ourIsMr;
    }

    public String getOurTelCountryNo() {
        return ourTelCountryNo;
    }

    public void setOurTelCountryNo(String ourTelCountryNo) {
        this.ourTelCountryNo = ourTelCountryNo;
    }

    public String getOurTelNo() {
        return ourTelNo;
    }

    public void setOurTelNo(String ourTelNo) {
        this.ourTelNo = ourTelNo;
    }

    public String getOurMobie() {
        return ourMobie;
    }

    public void setOurMobie(String ourMobie) {
        this.ourMobie = ourMobie;
    }

    public String getOurFaxCountryNo() {
        return ourFaxCountryNo;
    }

    public void setOurFaxCountryNo(String ourFaxCountryNo) {
        this.ourFaxCountryNo = ourFaxCountryNo;
    }

    public String getOurFaxNo() {
        return ourFaxNo;
    }

    public void setOurFaxNo(String ourFaxNo) {
        this.ourFaxNo = ourFaxNo;
    }

    public String getOurEmail() {
        return ourEmail;
    }

    public void setOurEmail(String ourEmail) {
        this.ourEmail = ourEmail;
    }

    public String getProdAbstract() {
        return prodAbstract;
    }

    public void setProdAbstract(String prodAbstract) {
        this.prodAbstract = prodAbstract;
    }

    /**
     * Returns null unless setProducts has been called.
     */
    public List<WarehouseEnterProductItem> getProducts() {
        return products;
    }

    public void setProducts(List<WarehouseEnterProductItem> products) {
        this.products = products;
    }
}
