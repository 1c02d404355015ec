/*
 * Holds one customer_contacter row, tying a contact name and phone numbers to a customer through
 * the customerNo string. Plain getters and setters move each column in and out unchanged.
 */
package com.prirator.abizbest.app.db;

import com.prirator.support.v1.database.annotations.Column;
import com.prirator.support.v1.database.annotations.PrimaryKey;
import com.prirator.support.v1.database.annotations.Table;

/**
 * Description: 客户联系人
 */
@Table(name = "customer_contacter")
public class CustomerContacter
{
    /**
     * Primary key; as a primitive long it reads 0 until a value is set.
     */
    @PrimaryKey
    @Column
    private long id;

    /** 客户内部编号 */
    @Column
    private String customerNo;

    /** 联系人姓名 */
    @Column
    private String contacterName;

    /** 是否删除 */
    @Column
    private Boolean isDeleted;
    
    /**
     * Kept in its own column apart from telNo, so callers must join the two themselves when a full
     * number is needed.
     */
    @Column
    private String telCountryNo;

    @Column
    private String telNo;

    /**
     * The same mobie spelling is used in Order, Project and SupplierContracter, so a rename has to
     * touch all of them together.
     */
    @Column
    private String mobie;

    public long getId()
    {
        return id;
    }

    public void setId(long id)
    {
        this.id = id;
    }

    public String getCustomerNo()
    {
        return customerNo;
    }

    public void setCustomerNo(String customerNo)
    {
        this.customerNo = customerNo;
    }

    public String getContacterName()
    {
        return contacterName;
    }

    public void setContacterName(String contacterName)
    {
        this.contacterName = contacterName;
    }

    /**
     * Boolean wrapper, not boolean, so this returns null for a row whose flag was never set;
     * unboxing that null into a boolean throws NullPointerException.
     */
    public Boolean getIsDeleted()
    {
        return isDeleted;
    }

    public void setIsDeleted(Boolean isDeleted)
    {
        this.isDeleted = isDeleted;
    }

    public String getTelCountryNo()
    {
        return telCountryNo;
    }

    public void setTelCountryNo(String telCountryNo)
    {
        this.telCountryNo = telCountryNo;
    }

    public String getTelNo()
    {
        return telNo;
    }

    public void setTelNo(String telNo)
    {
        this.telNo = telNo;
    }

    public String getMobie()
    {
        return mobie;
    }

    public void setMobie(String mobie)
    {
        this.mobie = mobie;
    }
    
    
}
