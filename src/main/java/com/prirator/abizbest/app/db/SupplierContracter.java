/*
 * Holds one contact person of a supplier, linked to the supplier only through the supplierCode
 * string, with title, phone, fax, mobie, qq, email, abizLogonName and remarks. The
 * SupplierListItemCount view joins this table on supplierCode = supplier.code and keeps only rows
 * whose isDeleted is 0 and isMain is 1, so those two flags decide which rows enter that count.
 * Each getter and setter stores or returns its value unchanged.
 */
package com.prirator.abizbest.app.db;

import com.prirator.support.v1.database.annotations.Column;
import com.prirator.support.v1.database.annotations.Indexed;
import com.prirator.support.v1.database.annotations.PrimaryKey;
import com.prirator.support.v1.database.annotations.Table;

/**
 * Description:供应商联系人表
 */
@Table(name = "supplier_contracter")
public class SupplierContracter
{
    /**
     * Primary key with a unique index; it reads 0 until assigned.
     */
    @Indexed(order = 0, unique = true)
    @Column
    @PrimaryKey
    private long id;

    /** 是否删除(默认为false) */
    @Column
    private boolean isDeleted;

    /** 姓名 */
    @Column
    private String contacterName;

    /** 职位 */
    @Column
    private String contacterTitle;

    /** 电话区号 */
    @Column
    private String telCountryNo;

    /** 电话 */
    @Column
    private String telNo;

    /** 传真区号 */
    @Column
    private String faxCountryNo;

    /** 传真 */
    @Column
    private String faxNo;

    /** 手机 */
    @Column
    private String mobie;

    /** QQ号码 */
    @Column
    private String qq;

    /** 邮箱 */
    @Column
    private String email;

    /** Abiz注册名 */
    @Column
    private String abizLogonName;

    /** 备注 */
    @Column
    private String remarks;

    /** 是否是缺省联系人 */
    @Column
    private boolean isMain;

    /**
     * The index is non-unique because several contacters can share one supplier code; this is the
     * join column of the supplier count view.
     */
    @Indexed(order = 0, unique = false)
    @Column
    private String supplierCode;

    public long getId()
    {
        return id;
    }

    public void setId(long id)
    {
        this.id = id;
    }

    /**
     * The count view compares this flag with 0, so only rows stored as not deleted take part in
     * its join.
     */
    public boolean isDeleted()
    {
        return isDeleted;
    }

    public void setDeleted(boolean isDeleted)
    {
        this.isDeleted = isDeleted;
    }

    public String getContacterName()
    {
        return contacterName;
    }

    public void setContacterName(String contacterName)
    {
        this.contacterName = contacterName;
    }

    public String getContacterTitle()
    {
        return contacterTitle;
    }

    public void setContacterTitle(String contacterTitle)
    {
        this.contacterTitle = contacterTitle;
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

    public String getFaxCountryNo()
    {
        return faxCountryNo;
    }

    public void setFaxCountryNo(String faxCountryNo)
    {
        this.faxCountryNo = faxCountryNo;
    }

    public String getFaxNo()
    {
        return faxNo;
    }

    public void setFaxNo(String faxNo)
    {
        this.faxNo = faxNo;
    }

    public String getMobie()
    {
        return mobie;
    }

    public void setMobie(String mobie)
    {
        this.mobie = mobie;
    }

    /**
     * Stored as text, so the value is kept exactly as given, with no numeric conversion.
     */
    public String getQq()
    {
        return qq;
    }

    public void setQq(String qq)
    {
        this.qq = qq;
    }

    public String getEmail()
    {
        return email;
    }

    public void setEmail(String email)
    {
        this.email = email;
    }

    /**
     * Passed through unchanged; no format is checked for this name.
     */
    public String getAbizLogonName()
    {
        return abizLogonName;
    }

    public void setAbizLogonName(String abizLogonName)
    {
        this.abizLogonName = abizLogonName;
    }

    public String getRemarks()
    {
        return remarks;
    }

    public void setRemarks(String remarks)
    {
        this.remarks = remarks;
    }

    /**
     * The count view keeps rows with isMain = 1; nothing in this class stops two rows of one
     * supplier from both being main, and each such row adds one to that count.
     */
    public boolean isMain()
    {
        return isMain;
    }

    public void setMain(boolean isMain)
    {
        this.isMain = isMain;
    }

    public String getSupplierCode()
    {
        return supplierCode;
    }

    public void setSupplierCode(String supplierCode)
    {
        this.supplierCode = supplierCode;
    }
}
