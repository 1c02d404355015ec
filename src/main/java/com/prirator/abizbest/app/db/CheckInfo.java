/*
 * Maps one row of the check_info table, a stocktaking record, to a bean whose @Column fields the
 * database framework reads and writes through plain accessors. It is annotated @Table rather than
 * @View, so it names a stored table. CheckProductInfo rows carry a checkNo field of the same name.
 */
package com.prirator.abizbest.app.db;

import com.prirator.support.v1.database.annotations.Column;
import com.prirator.support.v1.database.annotations.PrimaryKey;
import com.prirator.support.v1.database.annotations.Table;

import java.util.Date;

/**
 * 盘点单
 */
@Table(name = "check_info")
public class CheckInfo {
    @PrimaryKey
    @Column
    private long id;
    /**
     * Soft-delete flag, in the same form as the isDeleted columns that the views filter on with
     * isDeleted=0.
     */
    @Column
    private boolean isDeleted;
    /**
     * The stocktaking number; CheckProductInfo has a field of the same name for the counted
     * products.
     */
    @Column
    private String checkNo;
    @Column
    private Date checkDate;
    /**
     * The status is held as a plain int. No constants for its values are defined in this class, so
     * any int is accepted.
     */
    @Column
    private int checkStatus;
    @Column
    private String checkNote;
    @Column
    private String companyName;
    @Column
    private String checkOperator;
    /**
     * The country or area code is stored apart from phoneTelNo, mirroring the telCountryNo/telNo
     * split on suppliers.
     */
    @Column
    private String phoneTelCountryNo;
    @Column
    private String phoneTelNo;
    @Column
    private String mobie;
    @Column
    private String faxCountryNo;
    @Column
    private String faxNo;
    /**
     * An int rather than a boolean; the setter accepts any value, and nothing here restricts it to
     * 0 or 1.
     */
    @Column
    private int operatorIsMr;
    @Column
    private String email;
    @Column
    private String prodAbstract;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Named isDeleted()/setDeleted() in JavaBeans style for a boolean, while the field keeps the
     * name isDeleted.
     */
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

    public Date getCheckDate() {
        return checkDate;
    }

    public void setCheckDate(Date checkDate) {
        this.checkDate = checkDate;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getCheckNote() {
        return checkNote;
    }

    public void setCheckNote(String checkNote) {
        this.checkNote = checkNote;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCheckOperator() {
        return checkOperator;
    }

    public void setCheckOperator(String checkOperator) {
        this.checkOperator = checkOperator;
    }

    public String getPhoneTelCountryNo() {
        return phoneTelCountryNo;
    }

    public void setPhoneTelCountryNo(String phoneTelCountryNo) {
        this.phoneTelCountryNo = phoneTelCountryNo;
    }

    public String getPhoneTelNo() {
        return phoneTelNo;
    }

    public void setPhoneTelNo(String phoneTelNo) {
        this.phoneTelNo = phoneTelNo;
    }

    public String getMobie() {
        return mobie;
    }

    public void setMobie(String mobie) {
        this.mobie = mobie;
    }

    public String getFaxCountryNo() {
        return faxCountryNo;
    }

    public void setFaxCountryNo(String faxCountryNo) {
        this.faxCountryNo = faxCountryNo;
    }

    public String getFaxNo() {
        return faxNo;
    }

    public void setFaxNo(String faxNo) {
        this.faxNo = faxNo;
    }

    public int getOperatorIsMr() {
        return operatorIsMr;
    }

    public void setOperatorIsMr(int operatorIsMr) {
        this.operatorIsMr = operatorIsMr;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getProdAbstract() {
        return prodAbstract;
    }

    public void setProdAbstract(String prodAbstract) {
        this.prodAbstract = prodAbstract;
    }
}
