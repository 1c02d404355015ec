/*
 * Holds one row of the supplier table, with @PrimaryKey on id and contact, registration, banking
 * and classification data in @Column fields behind bare getter and setter pairs. No method derives
 * or checks anything, so paired values such as provinceCode and provinceText, or registeredCapital
 * and its unit and currency texts, stay consistent only if whatever sets them keeps them so. Most
 * values are Strings; registeredCapital and creditAmount are boxed Doubles that may be null.
 */
package com.prirator.abizbest.app.db;

import com.prirator.support.v1.database.annotations.Column;
import com.prirator.support.v1.database.annotations.PrimaryKey;
import com.prirator.support.v1.database.annotations.Table;

/**
 * 供应商
 */
@Table(name = "supplier")
public class Supplier {
    @PrimaryKey
    @Column
    private long id;
    /**
     * Deletion is a boolean column on the row, read through isDeleted() and written through
     * setDeleted().
     */
    @Column
    private boolean isDeleted;
    @Column
    private String code;
    /**
     * displayCode is set independently of code; changing code leaves displayCode untouched.
     */
    @Column
    private String displayCode;
    @Column
    private String name;
    /**
     * groupCode is a String, the same type as SupplierGroup.code, not that class's long id.
     */
    @Column
    private String groupCode;
    /**
     * Only the province has both a code and a text form; the city exists here as text alone.
     */
    @Column
    private String provinceCode;
    @Column
    private String provinceText;
    @Column
    private String cityText;
    /**
     * rank is a free String; nothing here limits it to a set of values.
     */
    @Column
    private String rank;
    /**
     * Phone and fax are each split into a country number and a number, both Strings, so leading
     * zeros and a plus sign survive as typed, which a numeric type would lose.
     */
    @Column
    private String telCountryNo;
    @Column
    private String telNo;
    @Column
    private String faxCountryNo;
    @Column
    private String faxNo;
    /**
     * email is a String with no format check in this class.
     */
    @Column
    private String email;
    @Column
    private String legalRepresentative;
    /**
     * registeredCapital is a Double that can be null, which is distinct from 0.0; the number is
     * read together with its unit and currency texts, e.g. 500.0 means nothing until paired with
     * both.
     */
    @Column
    private Double registeredCapital;
    @Column
    private String registeredCapitalUnitText;
    @Column
    private String registeredCapitalCurrencyText;
    @Column
    private String tariffNo;
    @Column
    private String businessModeText;
    /**
     * bankAccount and openingBank are plain Strings with no format check.
     */
    @Column
    private String bankAccount;
    @Column
    private String openingBank;
    /**
     * creditAmount is a boxed Double too: null means no amount stored, and unboxing a null into a
     * double throws NullPointerException.
     */
    @Column
    private Double creditAmount;
    @Column
    private String ABCCategory;
    /**
     * businessAddress and postCode are separate Strings; the address is not split into province or
     * city here, which are held in provinceText and cityText.
     */
    @Column
    private String businessAddress;
    @Column
    private String postCode;
    @Column
    private String remarks;
    /**
     * Five fixed free-text slots, the same layout as in Product; nothing here names what each one
     * holds.
     */
    @Column
    private String propertyValue1;
    @Column
    private String propertyValue2;
    @Column
    private String propertyValue3;
    @Column
    private String propertyValue4;
    @Column
    private String propertyValue5;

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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDisplayCode() {
        return displayCode;
    }

    public void setDisplayCode(String displayCode) {
        this.displayCode = displayCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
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

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getLegalRepresentative() {
        return legalRepresentative;
    }

    public void setLegalRepresentative(String legalRepresentative) {
        this.legalRepresentative = legalRepresentative;
    }

    /**
     * Returns the stored Double as is, null included; check before unboxing.
     */
    public Double getRegisteredCapital() {
        return registeredCapital;
    }

    public void setRegisteredCapital(Double registeredCapital) {
        this.registeredCapital = registeredCapital;
    }

    public String getRegisteredCapitalUnitText() {
        return registeredCapitalUnitText;
    }

    public void setRegisteredCapitalUnitText(String registeredCapitalUnitText) {
        this.registeredCapitalUnitText = registeredCapitalUnitText;
    }

    public String getRegisteredCapitalCurrencyText() {
        return registeredCapitalCurrencyText;
    }

    public void setRegisteredCapitalCurrencyText(String registeredCapitalCurrencyText) {
        this.registeredCapitalCurrencyText = registeredCapitalCurrencyText;
    }

    public String getTariffNo() {
        return tariffNo;
    }

    public void setTariffNo(String tariffNo) {
        this.tariffNo = tariffNo;
    }

    public String getBusinessModeText() {
        return businessModeText;
    }

    public void setBusinessModeText(String businessModeText) {
        this.businessModeText = businessModeText;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getOpeningBank() {
        return openingBank;
    }

    public void setOpeningBank(String openingBank) {
        this.openingBank = openingBank;
    }

    /**
     * Returns null when no credit amount was set; comparing it with == to another Double compares
     * references, not values.
     */
    public Double getCreditAmount() {
        return creditAmount;
    }

    public void setCreditAmount(Double creditAmount) {
        this.creditAmount = creditAmount;
    }

    /**
     * The getter and setter keep the capitalised field name, giving getABCCategory and
     * setABCCategory.
     */
    public String getABCCategory() {
        return ABCCategory;
    }

    public void setABCCategory(String ABCCategory) {
        this.ABCCategory = ABCCategory;
    }

    public String getBusinessAddress() {
        return businessAddress;
    }

    public void setBusinessAddress(String businessAddress) {
        this.businessAddress = businessAddress;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getPropertyValue1() {
        return propertyValue1;
    }

    public void setPropertyValue1(String propertyValue1) {
        this.propertyValue1 = propertyValue1;
    }

    public String getPropertyValue2() {
        return propertyValue2;
    }

    public void setPropertyValue2(String propertyValue2) {
        this.propertyValue2 = propertyValue2;
    }

    public String getPropertyValue3() {
        return propertyValue3;
    }

    public void setPropertyValue3(String propertyValue3) {
        this.propertyValue3 = propertyValue3;
    }

    public String getPropertyValue4() {
        return propertyValue4;
    }

    public void setPropertyValue4(String propertyValue4) {
        this.propertyValue4 = propertyValue4;
    }

    public String getPropertyValue5() {
        return propertyValue5;
    }

    public void setPropertyValue5(String propertyValue5) {
        this.propertyValue5 = propertyValue5;
    }
}
