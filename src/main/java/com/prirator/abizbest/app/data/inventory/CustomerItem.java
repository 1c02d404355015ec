/*
 * Lists non-deleted customers as SelectableItem rows, reading customerNo as code and customerName
 * as text; the view neither sorts the rows nor removes duplicate numbers.
 */
package com.prirator.abizbest.app.data.inventory;

import com.prirator.abizbest.app.logic.phone.shared.SelectableItem;
import com.prirator.support.v1.database.annotations.Column;
import com.prirator.support.v1.database.annotations.View;

/**
 * 客户; the code is the customer number.
 */
@View(query = "select customerNo as code, customerName as text from (select * from customer where isDeleted=0)")
public class CustomerItem implements SelectableItem {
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
