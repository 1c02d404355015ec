/*
 * Supplies input-suggestion texts drawn from supplier names and display codes. Union drops
 * duplicates, so a value used as both a name and a code, or by two suppliers, appears once.
 */
package com.prirator.abizbest.app.data.supplier;

import com.prirator.abizbest.app.logic.phone.shared.HasText;
import com.prirator.support.v1.database.annotations.Column;
import com.prirator.support.v1.database.annotations.View;

/**
 * 供应商联想提示
 */
@View(query = "select text from (select name as text, isDeleted as isDeleted from supplier "
        + "union select displayCode as text, isDeleted as isDeleted from supplier)")
public class SupplierTip implements HasText {
    @Column
    private String text;

    @Override
    public String getText() {
        return text;
    }

    @Override
    public void setText(String text) {
        this.text = text;
    }
}
