/*
 * Whenever the picker adapter's data changes, pushes that adapter into the dialog's selection
 * subject so subscribers can refresh selection-dependent state.
 */
package com.prirator.abizbest.app.logic.phone.inventory;

import android.database.DataSetObserver;

class SupplierPickerDataObserver extends DataSetObserver {

	final SupplierPickerElement.SupplierPickerDialog dialog;

	SupplierPickerDataObserver(SupplierPickerElement.SupplierPickerDialog dialog) {
		this.dialog = dialog;
	}

	@Override public void onChanged() {
		dialog.selectionSubject.onNext(dialog.adapter);
	}

}
