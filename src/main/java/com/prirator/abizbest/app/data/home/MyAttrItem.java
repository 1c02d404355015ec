/*
 * Rows come only from tag records with isDeleted=0, with mappingName read as code and propName as
 * text.
 */
package com.prirator.abizbest.app.data.home;

import com.prirator.abizbest.app.logic.phone.shared.SelectableItem;
import com.prirator.support.v1.database.annotations.Column;
import com.prirator.support.v1.database.annotations.View;

/**
 * 自定义属性: code is the mapped column (propertyValue1..5), text the name the user gave it.
 */
@View(query = "select mappingName as code, propName as text from (select * from tag where isDeleted=0)")
public class MyAttrItem implements SelectableItem {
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
