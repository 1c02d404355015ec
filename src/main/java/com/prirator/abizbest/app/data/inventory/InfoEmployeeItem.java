/*
 * Reads all info_employee rows as SelectableItem entries, with id as code and name as text.
 * department is carried alongside as an extra column that the SelectableItem methods do not
 * expose.
 */
package com.prirator.abizbest.app.data.inventory;

import com.prirator.abizbest.app.logic.phone.shared.SelectableItem;
import com.prirator.support.v1.database.annotations.Column;
import com.prirator.support.v1.database.annotations.View;

/**
 * 员工, with the department the employee belongs to.
 */
@View(query = "select id as code, name as text, department as department from info_employee")
public class InfoEmployeeItem implements SelectableItem {
    /**
     * The employee id arrives here in a String field, since the view selects id as code.
     */
    @Column
    private String code;
    @Column
    private String text;
    @Column
    private String department; //部门
    private boolean checked;

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public void setText(String text) {
        this.text = text;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
