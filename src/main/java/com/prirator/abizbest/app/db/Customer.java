/*
 * Maps one row of the customer table: an id, a soft-delete flag, and the customer's number and
 * name, with plain accessors and no checks.
 */
package com.prirator.abizbest.app.db;

import com.prirator.support.v1.database.annotations.Column;
import com.prirator.support.v1.database.annotations.PrimaryKey;
import com.prirator.support.v1.database.annotations.Table;

/**
 * 客户
 */
@Table(name = "customer")
public class Customer {
    @PrimaryKey
    @Column
    private long id;
    /**
     * Soft-delete flag, read through isDeleted() and written through setDeleted().
     */
    @Column
    private boolean isDeleted;
    /**
     * The customer's business number, separate from the numeric primary key id.
     */
    @Column
    private String customerNo;
    @Column
    private String customerName;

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

    public String getCustomerNo() {
        return customerNo;
    }

    public void setCustomerNo(String customerNo) {
        this.customerNo = customerNo;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }
}
