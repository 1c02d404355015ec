/*
 * Gathers suggestion strings, one per row, through the HasText getter and setter. The strings are
 * warehouse_out bill numbers, departments and persons, plus the names of products referenced in
 * warehouse_out_product.
 */
package com.prirator.abizbest.app.data.inventory;

import com.prirator.abizbest.app.logic.phone.shared.HasText;
import com.prirator.support.v1.database.annotations.Column;
import com.prirator.support.v1.database.annotations.View;

/**
 * UNION drops duplicate (text, isDeleted) pairs. The outer select then keeps only text and does
 * not filter on isDeleted, so texts from rows with any isDeleted value are included.
 */
@View(query = "select text from (" +
		"select billNo as text, isDeleted as isDeleted from warehouse_out " +
		"union " +
		"select name as text, isDeleted as isDeleted from product where code in (select prodNo from warehouse_out_product) " +
		"union " +
		"select useDepartment as text, isDeleted as isDeleted from warehouse_out " +
		"union " +
		"select usePerson as text, isDeleted as isDeleted from warehouse_out)")
public class WarehouseOutTip implements HasText {
	@Column
	private String text;
	
	

	@Override
	public String getText() {
		return text;
	}

	@Override
	public void setText(final String text) {
		this.text = text;
	}
	
	
}
