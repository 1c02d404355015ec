/*
 * Receives adapters from the picker's selection stream and enables the dialog's confirm button
 * only while at least one supplier is selected; completion and errors are ignored.
 */
package com.prirator.abizbest.app.logic.phone.inventory;

import com.prirator.abizbest.app.logic.phone.home.adapter.SupplierAdapter;

import rx.Observer;

class SupplierPickerObserver implements Observer {

	final SupplierPickerElement.SupplierPickerDialog dialog;

	SupplierPickerObserver(SupplierPickerElement.SupplierPickerDialog dialog) {
		this.dialog = dialog;
	}

	@Override public void onCompleted() {
	}

	@Override public void onError(Throwable e) {
	}

	@Override public void onNext(Object result) {
		updateConfirmButton((SupplierAdapter) result);
	}

	public void updateConfirmButton(SupplierAdapter adapter) {
		// Does nothing while the dialog has no confirm button.
		if (dialog.confirmButton != null) {
			dialog.confirmButton.setEnabled(dialog.adapter.getSelectedItems().size() != 0);
		}
	}
}
