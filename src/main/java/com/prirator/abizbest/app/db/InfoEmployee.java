/*
 * Maps one row of info_employee, holding an employee's name and department plus the id and
 * soft-delete flag that every @Table bean here carries.
 */
package com.prirator.abizbest.app.db;

import com.prirator.support.v1.database.annotations.Column;
import com.prirator.support.v1.database.annotations.PrimaryKey;
import com.prirator.support.v1.database.annotations.Table;

/**
 * 员工
 */
@Table(name = "info_employee")
public class InfoEmployee {
    @PrimaryKey
    @Column
    private long id;
    @Column
    private boolean isDeleted;
    /**
     * The department is held as a String; nothing in this class ties it to another table.
     */
    @Column
    private String department;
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

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
