/*
 * Feeds type-ahead suggestions through one text column, built by union from check numbers and from
 * the custom numbers and names of checked products. The union removes duplicates on the pair of
 * text and isDeleted before the outer select keeps only text. A string that occurs both deleted
 * and undeleted can therefore come back twice.
 */
package com.prirator.abizbest.app.data.inventory;

import com.prirator.abizbest.app.logic.phone.shared.HasText;
import com.prirator.support.v1.database.annotations.Column;
import com.prirator.support.v1.database.annotations.View;

/**
 * 盘点单联想提示: check numbers and the checked products' numbers and names.
 */
@View(query = "select text from (select checkNo as text, isDeleted as isDeleted from check_info "
        + "union select prodCustomNo as text, isDeleted as isDeleted from check_prod_info "
        + "union select prodName as text, isDeleted as isDeleted from check_prod_info)")
public class WarehouseTrackingTip implements HasText {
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
