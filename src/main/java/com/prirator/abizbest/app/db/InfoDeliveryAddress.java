/*
 * Holds one saved delivery address: a free-text address plus province and city, each kept as a
 * code and its display text, with a default flag and a soft-delete flag. Order has matching
 * delivery columns of its own and no field that points at this row's id. Every getter and setter
 * passes its value through unchanged.
 */
package com.prirator.abizbest.app.db;

import com.prirator.support.v1.database.annotations.Column;
import com.prirator.support.v1.database.annotations.PrimaryKey;
import com.prirator.support.v1.database.annotations.Table;

/**
 * Description: 保存收货地址
 */
@Table(name = "info_delivery_address")
public class InfoDeliveryAddress
{
    /** 记录编号 */
    @PrimaryKey
    @Column
    private long id;

    /** 送货地址 */
    @Column
    private String receiverAddress;

    /** 省号 */
    @Column
    private String receiverProvinceCode;

    /** 省文本 */
    @Column
    private String receiverProvinceText;

    /** 市号 */
    @Column
    private String receiverCityCode;

    /** 市文本 */
    @Column
    private String receiverCityText;

    /** 是否默认 */
    @Column
    private Boolean isMain;

    /**
     * 是否删除
     */
    @Column
    private Boolean isDeleted;

    /**
     * Record id and primary key; a primitive long, so it reads 0 until assigned.
     */
    public long getId()
    {
        return id;
    }

    public void setId(long id)
    {
        this.id = id;
    }

    public String getReceiverAddress()
    {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress)
    {
        this.receiverAddress = receiverAddress;
    }

    public String getReceiverProvinceCode()
    {
        return receiverProvinceCode;
    }

    /**
     * Code and text are separate columns and no setter here updates the other, so a caller that
     * changes the code must also set the text.
     */
    public void setReceiverProvinceCode(String receiverProvinceCode)
    {
        this.receiverProvinceCode = receiverProvinceCode;
    }

    public String getReceiverProvinceText()
    {
        return receiverProvinceText;
    }

    public void setReceiverProvinceText(String receiverProvinceText)
    {
        this.receiverProvinceText = receiverProvinceText;
    }

    public String getReceiverCityCode()
    {
        return receiverCityCode;
    }

    public void setReceiverCityCode(String receiverCityCode)
    {
        this.receiverCityCode = receiverCityCode;
    }

    public String getReceiverCityText()
    {
        return receiverCityText;
    }

    public void setReceiverCityText(String receiverCityText)
    {
        this.receiverCityText = receiverCityText;
    }

    /**
     * Both flags are Boolean wrappers and can hold null, which is neither true nor false; a caller
     * that unboxes a null value gets a NullPointerException.
     */
    public Boolean getIsMain()
    {
        return isMain;
    }

    public void setIsMain(Boolean isMain)
    {
        this.isMain = isMain;
    }

    public Boolean getIsDeleted()
    {
        return isDeleted;
    }

    public void setIsDeleted(Boolean isDeleted)
    {
        this.isDeleted = isDeleted;
    }

}
