/*
 * Lists each province where live suppliers are located as a code/text choice. Suppliers with a
 * null or empty provinceCode are left out.
 */
package com.prirator.abizbest.app.data.supplier;

import com.prirator.abizbest.app.logic.phone.shared.SelectableItem;
import com.prirator.support.v1.database.annotations.Column;
import com.prirator.support.v1.database.annotations.View;

/**
 * 供应商所在省份
 */
@View(query = "select distinct provinceCode as code, provinceText as text from supplier "
        + "where isDeleted=0 and provinceCode is not null and provinceCode <> ''")
public class SupplierProvinceItem implements SelectableItem {
    /**
     * Distinct applies to the code and text pair, so one code stored with two different texts
     * yields two items.
     */
    @Column
    private String code;
    @Column
    private String text;
    /**
     * Selection flag held only in memory; it is not a column, so each new item starts with false.
     */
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
