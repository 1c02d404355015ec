/*
 * Holds one row of the product table, with @PrimaryKey on id and catalogue data in @Column fields
 * behind bare getter and setter pairs. No method derives, checks or links values; for example,
 * code and displayCode are two independent strings, and categoryCode is a String, the same type as
 * ProductCategory.code rather than its long id. Deletion is a boolean column on the row, read
 * through isDeleted() and set through setDeleted().
 */
package com.prirator.abizbest.app.db;

import com.prirator.support.v1.database.annotations.Column;
import com.prirator.support.v1.database.annotations.PrimaryKey;
import com.prirator.support.v1.database.annotations.Table;

/**
 * 产品
 */
@Table(name = "product")
public class Product {
    @PrimaryKey
    @Column
    private long id;
    @Column
    private boolean isDeleted;
    @Column
    private String code;
    @Column
    private String displayCode;
    @Column
    private String name;
    @Column
    private String description;
    /**
     * proBarcode is held as a String, so any leading zeros survive, which a numeric column type
     * would drop.
     */
    @Column
    private String proBarcode;
    @Column
    private String unit;
    /**
     * referencePrice is a boxed Double, so it can hold null to mean no value, unlike
     * purchaseMiniAmount, which defaults to 0.0; assigning a null getReferencePrice() to a double
     * throws NullPointerException.
     */
    @Column
    private Double referencePrice;
    @Column
    private String categoryCode;
    /**
     * prePurchaseDate is an int and purchaseMiniAmount a double; both default to 0 when never set,
     * and nothing here rejects negative values.
     */
    @Column
    private int prePurchaseDate;
    @Column
    private double purchaseMiniAmount;
    @Column
    private String ABCCategory;
    @Column
    private String remarks;
    /**
     * Five fixed free-text slots; nothing in this class says what each one holds, so their meaning
     * comes only from whatever fills them.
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getProBarcode() {
        return proBarcode;
    }

    public void setProBarcode(String proBarcode) {
        this.proBarcode = proBarcode;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Returns the boxed value as stored, null included, so callers that unbox it must check for
     * null first.
     */
    public Double getReferencePrice() {
        return referencePrice;
    }

    public void setReferencePrice(Double referencePrice) {
        this.referencePrice = referencePrice;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public int getPrePurchaseDate() {
        return prePurchaseDate;
    }

    public void setPrePurchaseDate(int prePurchaseDate) {
        this.prePurchaseDate = prePurchaseDate;
    }

    public double getPurchaseMiniAmount() {
        return purchaseMiniAmount;
    }

    public void setPurchaseMiniAmount(double purchaseMiniAmount) {
        this.purchaseMiniAmount = purchaseMiniAmount;
    }

    /**
     * The getter and setter keep the capitalised field name as is, giving getABCCategory and
     * setABCCategory.
     */
    public String getABCCategory() {
        return ABCCategory;
    }

    public void setABCCategory(String ABCCategory) {
        this.ABCCategory = ABCCategory;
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
