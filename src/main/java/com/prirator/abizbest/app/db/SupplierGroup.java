/*
 * Holds one row of supplier_group, with @PrimaryKey on id: a boolean deletion flag, a String code
 * and a name, each behind a bare getter and setter with no checks. Supplier.groupCode is a String,
 * matching the type of code here rather than the long id.
 */
package com.prirator.abizbest.app.db;

import com.prirator.support.v1.database.annotations.Column;
import com.prirator.support.v1.database.annotations.PrimaryKey;
import com.prirator.support.v1.database.annotations.Table;

/**
 * 供应商分组
 */
@Table(name = "supplier_group")
public class SupplierGroup {
    @PrimaryKey
    @Column
    private long id;
    @Column
    private boolean isDeleted;
    @Column
    private String code;
    @Column
    private String name;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
