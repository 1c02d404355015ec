/*
 * Holds one row of user_basic_info, with @PrimaryKey on id: a name, business type, contact numbers
 * and an address as @Column fields with bare getters and setters. Unlike Product and Supplier it
 * has no deletion flag and no code field, and its location is held only as province and city text
 * plus a free address string.
 */
package com.prirator.abizbest.app.db;

import com.prirator.support.v1.database.annotations.Column;
import com.prirator.support.v1.database.annotations.PrimaryKey;
import com.prirator.support.v1.database.annotations.Table;

/**
 * 用户(公司)基本信息
 */
@Table(name = "user_basic_info")
public class UserBasicInfo {
    @PrimaryKey
    @Column
    private long id;
    @Column
    private String name;
    @Column
    private String businessType;
    @Column
    private String contracterName;
    /**
     * isMr is a primitive boolean, so it reads false until set; its accessors are isMr() and
     * setMr().
     */
    @Column
    private boolean isMr;
    /**
     * Landline and fax are each split into a country number and a number, as Strings that keep
     * leading zeros; mobile is a single String with no separate country number.
     */
    @Column
    private String telCountryNo;
    @Column
    private String telNo;
    @Column
    private String mobile;
    @Column
    private String faxCountryNo;
    @Column
    private String faxNo;
    /**
     * The email value here is named mail, where Supplier uses email.
     */
    @Column
    private String mail;
    /**
     * Only text forms of province and city are kept; there is no provinceCode as in Supplier.
     */
    @Column
    private String provinceText;
    @Column
    private String cityText;
    @Column
    private String address;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getContracterName() {
        return contracterName;
    }

    public void setContracterName(String contracterName) {
        this.contracterName = contracterName;
    }

    public boolean isMr() {
        return isMr;
    }

    public void setMr(boolean isMr) {
        this.isMr = isMr;
    }

    public String getTelCountryNo() {
        return telCountryNo;
    }

    public void setTelCountryNo(String telCountryNo) {
        this.telCountryNo = telCountryNo;
    }

    public String getTelNo() {
        return telNo;
    }

    public void setTelNo(String telNo) {
        this.telNo = telNo;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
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

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public String getProvinceText() {
        return provinceText;
    }

    public void setProvinceText(String provinceText) {
        this.provinceText = provinceText;
    }

    public String getCityText() {
        return cityText;
    }

    public void setCityText(String cityText) {
        this.cityText = cityText;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
