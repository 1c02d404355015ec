/*
 * Holds one row of the warehouse_enter table as a mutable record. The class-level Table annotation
 * names the table, each field marked Column is a stored column, and id is marked as the primary
 * key. The fields fall into bill data (number, type, deletion flag, amount and date), supplier
 * contact details, the enter location, and a matching set of "our" contact details. Each field has
 * a plain getter and setter that store and return values with no checks, defaults or derived
 * results.
 */
package com.prirator.abizbest.app.db;

import com.prirator.support.v1.database.annotations.Column;
import com.prirator.support.v1.database.annotations.PrimaryKey;
import com.prirator.support.v1.database.annotations.Table;

import java.util.Date;

@Table(name = "warehouse_enter")
public class WarehouseEnter {
    /**
     * Primary key column; as a primitive long it reads 0 until setId or whatever loads the row
     * assigns it.
     */
    @Column
    @PrimaryKey
    private long id;
    @Column
    private String billNo;
    /**
     * Stored as a long with no range check, so any value passed to setEnterType is kept as given;
     * WarehouseOut keeps its matching type field as an int.
     */
    @Column
    private long enterType;
    /**
     * Held as a long rather than a boolean, so this class does not limit it to two values; two
     * accessor pairs below read and write this one field.
     */
    @Column
    private long isDeleted;
    /**
     * A double total that the class only stores; nothing here sums line amounts, rounds the value
     * or rejects a negative one.
     */
    @Column
    private double aggregateAmount;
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
    private String supplierFaxNo;
    /**
     * Holds a reference to a mutable java.util.Date, and the accessors pass that same object in
     * and out.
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
    @Column
    private String ourName;
    @Column
    private String ourContacterName;
    @Column
    private String ourIsMr;
    @Column
    private String ourTelNo;
    @Column
    private String ourTelCountryNo;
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
    @Column
    private String supplierFaxCountryNo;


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Reads the same isDeleted field as getIsDeleted, so either getter returns whatever the last
     * call to setDeleted or setIsDeleted stored.
     */
    public long isDeleted() {
        return isDeleted;
    }

    /**
     * Writes the same field as setIsDeleted, so the two setters have the same effect.
     */
    public void setDeleted(long isDeleted) {
        this.isDeleted = isDeleted;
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

    public long getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(long isDeleted) {
        this.isDeleted = isDeleted;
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

    /**
     * Like every String setter in this class, stores the argument as given, null or empty
     * included, with no trimming or format check.
     */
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
     * Returns the stored Date object itself, or null when none was set, so a caller that changes
     * the returned object also changes this record.
     */
    public Date getEnterDate() {
        return enterDate;
    }

    /**
     * Keeps the caller's Date object as given, null included, without making a copy.
     */
    public void setEnterDate(Date enterDate) {
        this.enterDate = enterDate;
    }

    public String getEnterProvinceText() {
        return enterProvinceText;
    }

    public void setEnterProvinceText(String enterProvinceText) {
        this.enterProvinceText = enterProvinceText;
    }

    public String getEnterCityText() {
        return enterCityText;
    }

    public void setEnterCityText(String enterCityText) {
        this.enterCityText = enterCityText;
    }

    public String getEnterAddress() {
        return enterAddress;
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

    /**
     * Kept as a String, not a boolean, and stored unchanged, so this class does not restrict which
     * text it holds.
     */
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

    /**
     * Like the other setters this is a plain field write, and this class applies no length limit
     * to the text it stores.
     */
    public void setProdAbstract(String prodAbstract) {
        this.prodAbstract = prodAbstract;
    }
}
