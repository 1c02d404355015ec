/*
 * Maps one row of info_common_param, a shared table where several kinds of lookup values sit side
 * by side and paramType tells the kinds apart.
 */
package com.prirator.abizbest.app.db;

import com.prirator.support.v1.database.annotations.Column;
import com.prirator.support.v1.database.annotations.PrimaryKey;
import com.prirator.support.v1.database.annotations.Table;

/**
 * 通用参数(出库原因、部门、单位等, 按paramType区分)
 */
@Table(name = "info_common_param")
public class InfoCommonParam {
    @PrimaryKey
    @Column
    private long id;
    @Column
    private boolean isDeleted;
    /**
     * The kind of parameter. A code is only meaningful together with it, since nothing here stops
     * two kinds from using the same code.
     */
    @Column
    private String paramType;
    @Column
    private String code;
    @Column
    private String name;
    /**
     * The sort position within a kind; it is an int, so two entries may share a value, and nothing
     * here breaks the tie.
     */
    @Column
    private int orderNo;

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

    public String getParamType() {
        return paramType;
    }

    public void setParamType(String paramType) {
        this.paramType = paramType;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(int orderNo) {
        this.orderNo = orderNo;
    }
}
