/*
 * Stores a custom property label: customInfoType gives the record kind it belongs to, mappingName
 * its alias and propName the text shown on screen, plus a soft-delete flag. The static constants
 * hold three record-kind strings and five propertyValue names; they carry @Ignore, while the
 * instance fields carry @Column.
 */
package com.prirator.abizbest.app.db;

import com.prirator.support.v1.database.annotations.Column;
import com.prirator.support.v1.database.annotations.Ignore;
import com.prirator.support.v1.database.annotations.PrimaryKey;
import com.prirator.support.v1.database.annotations.Table;

/**
 * Description:保存标签数据
 */
@Table(name = "tag")
public class Tag
{
    /** 供应商标签 */
    @Ignore
    public static final String SUPPLIER = "SupplierCustomPropInfo";

    /** 采购标签 */
    @Ignore
    public static final String ORDER = "OrderBillCustomPropInfo";

    /** 产品标签 */
    @Ignore
    public static final String PRODUCT = "ProdCustomPropInfo";

    /** 自定义属性值 */
    @Ignore
    public static final String PROPERTYVALUE1 = "propertyValue1";

    /**
     * PROPERTYVALUE1 to 3 equal the names of Order's propertyValue1 to propertyValue3 fields;
     * Order has no field for the fourth or fifth name.
     */
    @Ignore
    public static final String PROPERTYVALUE2 = "propertyValue2";

    @Ignore
    public static final String PROPERTYVALUE3 = "propertyValue3";

    @Ignore
    public static final String PROPERTYVALUE4 = "propertyValue4";

    @Ignore
    public static final String PROPERTYVALUE5 = "propertyValue5";

    /**
     * Primary key; unlike Order, Project and SupplierContracter, this id carries no index
     * annotation.
     */
    @PrimaryKey
    @Column
    private long id;

    /** 是否删除(默认为false) */
    @Column
    private boolean isDeleted;

    /** 标签所属 */
    @Column
    private String customInfoType;

    /** 标签别名 */
    @Column
    private String mappingName;

    /** 标签(界面显示) */
    @Column
    private String propName;

    public long getId()
    {
        return id;
    }

    public void setId(long id)
    {
        this.id = id;
    }

    public boolean isDeleted()
    {
        return isDeleted;
    }

    public void setDeleted(boolean isDeleted)
    {
        this.isDeleted = isDeleted;
    }

    public String getCustomInfoType()
    {
        return customInfoType;
    }

    public void setCustomInfoType(String customInfoType)
    {
        this.customInfoType = customInfoType;
    }

    public String getMappingName()
    {
        return mappingName;
    }

    public void setMappingName(String mappingName)
    {
        this.mappingName = mappingName;
    }

    /**
     * Returns the label text as stored, or null if it was never set.
     */
    public String getPropName()
    {
        return propName;
    }

    public void setPropName(String propName)
    {
        this.propName = propName;
    }

}
