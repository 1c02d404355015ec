/*
 * Maps each row of a view that stacks four product columns (name, description, displayCode,
 * proBarcode) into one text column, and exposes it through the HasText getter and setter.
 */
package com.prirator.abizbest.app.data.product;

import com.prirator.abizbest.app.logic.phone.shared.HasText;
import com.prirator.support.v1.database.annotations.Column;
import com.prirator.support.v1.database.annotations.View;

/**
 * 产品联想提示
 */
@View(query="select text from (select name as text, isDeleted as isDeleted from product "
        + "union select description as text, isDeleted as isDeleted from product "
        + "union select displayCode as text, isDeleted as isDeleted from product "
        + "union select proBarcode as text, isDeleted as isDeleted from product)")
public class ProductTip implements HasText
{
    /**
     * UNION drops rows repeated in both text and isDeleted, so a value shared by a name and a
     * barcode comes out once per isDeleted value.
     */
    @Column
    private String text;

    @Override
    public String getText()
    {
        return text;
    }

    @Override
    public void setText(String text)
    {
        this.text = text;
    }
    
    
}
