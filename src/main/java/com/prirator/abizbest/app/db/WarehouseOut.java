/*
 * Holds one row of the warehouse_out table as a mutable record. The Table annotation names the
 * table, every field marked Column is a stored column, and id is the primary key. Besides bill
 * data (number, type, deletion flag, amount and date) it carries a customer side and a supplier
 * side, each with a number field and contact details, plus department, person and reason text. It
 * also holds the same set of "our" contact details as WarehouseEnter. Each field has a plain
 * getter and setter with no checks, defaults or derived values.
 */
package com.prirator.abizbest.app.db;

import com.prirator.support.v1.database.annotations.Column;
import com.prirator.support.v1.database.annotations.PrimaryKey;
import com.prirator.support.v1.database.annotations.Table;

import java.util.Date;

@Table(name = "warehouse_out")
public class WarehouseOut {
    /**
     * Primary key column; as a primitive long it reads 0 until set.
     */
    @Column
    @PrimaryKey
    private long id;
    @Column
    private String billNo;
    /**
     * An int, unlike the long enterType in WarehouseEnter, so only int-range values fit here; no
     * check narrows it further.
     */
    @Column
    private int outType;
    /**
     * A long flag that this class does not restrict to two values.
     */
    @Column
    private long isDeleted;
    @Column
    private double aggregateAmount;
    /**
     * Kept as a String beside customerName; nothing in this class checks that the number and the
     * name describe the same customer.
     */
    @Column
    private String fkCustomerNo;
    /**
     * Kept as a String beside supplierName, with no check in this class tying the two together.
     */
    @Column
    private String fkSupplierNo;
    @Column
    private String customerName;
    @Column
    private String supplierName;
    @Column
    private String supplierContacterName;
    @Column
    private String customerContacterName;
    @Column
    private String customerTelCountryNo;
    @Column
    private String customerTelNo;
    @Column
    private String customerMobie;
    /**
     * Holds a reference to a mutable java.util.Date that the accessors pass in and out without
     * copying.
     */
    @Column
    private Date outDate;
    @Column
    private String projectName;
    @Column
    private String remarks;
    @Column
    private String useDepartment;
    @Column
    private String usePerson;
    /**
     * Free text stored as given, with no link to outType enforced here.
     */
    @Column
    private String outReason;
    @Column
    private String ourName;
    @Column
    private String ourContacterName;
    @Column
    private String ourIsMr;
    @Column
    private String ourTelCountryNo;
    @Column
    private String ourTelNo;
    @Column
    private String ourFaxCountryNo;
    @Column
    private String ourFaxNo;
    @Column
    private String ourMobie;
    @Column
    private String ourEmail;
    @Column
    private String prodAbstract;

    public String getFkSupplierNo() {
        return fkSupplierNo;
    }

    public void setFkSupplierNo(String fkSupplierNo) {
        this.fkSupplierNo = fkSupplierNo;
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

    public int getOutType() {
        return outType;
    }

    public void setOutType(int outType) {
        this.outType = outType;
    }

    public String getFkCustomerNo() {
        return fkCustomerNo;
    }

    public void setFkCustomerNo(String fkCustomerNo) {
        this.fkCustomerNo = fkCustomerNo;
    }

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

    /**
     * Stores the text unchanged, like every String setter in this class, with null and empty
     * accepted.
     */
    public void setCustomerMobie(String customerMobie) {
        this.customerMobie = customerMobie;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Unlike WarehouseEnter, this class has only this one accessor pair for isDeleted.
     */
    public long getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(long isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public double getAggregateAmount() {
        return aggregateAmount;
    }

    /**
     * Takes the total as given; the class neither computes it nor rejects negative or NaN values.
     */
    public void setAggregateAmount(double aggregateAmount) {
        this.aggregateAmount = aggregateAmount;
    }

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
     * Returns the stored Date object itself, or null when none was set, so changes a caller makes
     * to it reach this record.
     */
    public Date getOutDate() {
        return outDate;
    }

    /**
     * Keeps the caller's Date object, null included, without making a copy.
     */
    public void setOutDate(Date outDate) {
        this.outDate = outDate;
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

    /**
     * A plain field write; this class applies no length limit to the stored text.
     */
    public void setProdAbstract(String prodAbstract) {
        this.prodAbstract = prodAbstract;
    }

    public String getOutReason() {
        return outReason;
    }

    /**
     * Stores the reason text unchanged, null included, like the other String setters.
     */
    public void setOutReason(String outReason) {
        this.outReason = outReason;
    }
}
