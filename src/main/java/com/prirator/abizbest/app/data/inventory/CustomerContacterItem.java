/*
 * Maps every row of customer_contacter through a view query to the customer number, contact name,
 * phone country code, phone number and mobie value. Each query column is aliased to the matching
 * field name.
 */
package com.prirator.abizbest.app.data.inventory;

import com.prirator.support.v1.database.annotations.Column;
import com.prirator.support.v1.database.annotations.View;

@View(query = "select  customerNo as customerNo, contacterName as contacterName,telCountryNo as telCountryNo,telNo as telNo,mobie as mobie from   customer_contacter")
public class CustomerContacterItem {
    /**
     * Links the contact row to a customer, so a caller can filter or group the rows by this value.
     */
    @Column
    private String customerNo;
    @Column
    private String contacterName;
    @Column
    private String telCountryNo;
    @Column
    private String telNo;
    /**
     * Holds the customer_contacter column of the same name; the spelling must stay the same in the
     * field, the query alias and the table.
     */
    @Column
    private String mobie;

    public String getCustomerNo() {
        return customerNo;
    }

    public void setCustomerNo(String customerNo) {
        this.customerNo = customerNo;
    }

    public String getContacterName() {
        return contacterName;
    }

    public void setContacterName(String contacterName) {
        this.contacterName = contacterName;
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

    public String getMobie() {
        return mobie;
    }

    public void setMobie(String mobie) {
        this.mobie = mobie;
    }
}
