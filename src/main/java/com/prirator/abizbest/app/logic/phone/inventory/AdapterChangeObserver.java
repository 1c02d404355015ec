/*
 * Forwards each data-set change of the product picker's adapter into the dialog's selection
 * subject, so the confirm button can be refreshed.
 */
package com.prirator.abizbest.app.logic.phone.inventory;

import android.database.DataSetObserver;

class AdapterChangeObserver extends DataSetObserver {
    final ProductPickerElement.ProductPickerDialog dialog;

    AdapterChangeObserver(ProductPickerElement.ProductPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onChanged() {
        dialog.selectionSubject.onNext(dialog.adapter);
    }
}
