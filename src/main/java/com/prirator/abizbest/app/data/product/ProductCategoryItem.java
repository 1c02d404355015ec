/*
 * Lists undeleted product categories as selectable items, with code mapped to code and name mapped
 * to text. checked has no @Column and no alias in the query, so it starts false and only
 * setChecked changes it.
 */
package com.prirator.abizbest.app.data.product;

import com.prirator.abizbest.app.logic.phone.shared.SelectableItem;
import com.prirator.support.v1.database.annotations.Column;
import com.prirator.support.v1.database.annotations.View;

/**
 * 商品类目
 */
@View(query = "select code as code, name as text from (select * from product_category where isDeleted=0)")
public class ProductCategoryItem implements SelectableItem {
    /**
     * The category code; ProductItem joins on it through c.code = a.categoryCode to resolve a
     * product's category name.
     */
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
