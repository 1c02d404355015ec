/*
 * Supplies the selectable project list for inbound bills. The view yields one row per distinct
 * non-empty projectName of undeleted warehouse_enter rows and fills both code and text with that
 * same name. checked holds the selection state in memory.
 */
package com.prirator.abizbest.app.data.inventory;

import com.prirator.abizbest.app.logic.phone.shared.SelectableItem;
import com.prirator.support.v1.database.annotations.Column;
import com.prirator.support.v1.database.annotations.View;

/**
 * 入库单项目: the project names the bills carry; the code is the name, as the filter matches
 * a.projectName.
 */
@View(query = "select distinct projectName as code, projectName as text from warehouse_enter "
        + "where isDeleted=0 and projectName is not null and projectName <> ''")
public class WarehouseEnterProjectItem implements SelectableItem {
    @Column
    private String code;
    @Column
    private String text;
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

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
