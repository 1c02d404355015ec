/*
 * Supplies suggestion texts drawn from order bill numbers, supplier names and the names of
 * products used in any order line, exposed through the HasText getter and setter.
 */
package com.prirator.abizbest.app.data.order;

import com.prirator.abizbest.app.logic.phone.shared.HasText;
import com.prirator.support.v1.database.annotations.Column;
import com.prirator.support.v1.database.annotations.View;

/**
 * UNION drops duplicates, so a supplier name shared by ten orders yields a single OrderTip.
 */
@View(query = "select text from (select billNo as text, isDeleted as isDeleted from order_ " +
        "union select name as text, isDeleted as isDeleted from product where code in (select productCode from order_product)" +
        " union select supplierName as text, isDeleted as isDeleted from order_" +
        ")")
public class OrderTip implements HasText {

    @Column
    private String text;

    @Override
    public String getText() {
        return this.text;
    }

    @Override
    public void setText(String text) {
        this.text = text;
    }
}
