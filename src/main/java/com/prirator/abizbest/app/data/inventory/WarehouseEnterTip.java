/*
 * Offers suggestion strings for warehouse-entry lookups as HasText items. They come from a view
 * query that gathers entry bill numbers, supplier names and the names of products that appear in
 * any entry line.
 */
package com.prirator.abizbest.app.data.inventory;

import com.prirator.abizbest.app.logic.phone.shared.HasText;
import com.prirator.support.v1.database.annotations.Column;
import com.prirator.support.v1.database.annotations.View;

/**
 * UNION removes duplicate (text, isDeleted) pairs, so a value can still appear twice if it has
 * both deleted and non-deleted sources; only text is returned.
 */
@View(query = "select text from (select billNo as text, isDeleted as isDeleted from warehouse_enter "
        + "union select name as text, isDeleted as isDeleted from product where code in "
        + "(select prodNo from warehouse_enter_product)"
        + " union select supplierName as text, isDeleted as isDeleted from warehouse_enter)")
public class WarehouseEnterTip implements HasText {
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
