/*
 * Main-thread observer of the product picker's selection subject. Each emitted adapter refreshes
 * the dialog's confirm button, enabling it only when at least one product is selected and labeling
 * it with the selected count through MessageFormat.
 */
package com.prirator.abizbest.app.logic.phone.inventory;

import com.prirator.abizbest.app.logic.phone.home.adapter.ProductAdapter;
import com.prirator.abizbest.app.moblie.R;

import java.text.MessageFormat;

import rx.Observer;

class SelectionCountObserver implements Observer {
    final ProductPickerElement.ProductPickerDialog dialog;
    private String countFormat;

    SelectionCountObserver(ProductPickerElement.ProductPickerDialog dialog) {
        this.dialog = dialog;
        // The format string is read once here. The observer is built in the dialog's onCreateView,
        // where getString can be called.
        this.countFormat = dialog.getString(R.string.inventory_confrim_2);
    }

    @Override
    public void onNext(Object value) {
        updateButton((ProductAdapter) value);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    public void updateButton(ProductAdapter adapter) {
        // The button is null until the dialog's onCreateView assigns it, so emissions before then
        // change nothing.
        if (dialog.confirmButton != null) {
            dialog.confirmButton.setEnabled(dialog.adapter.getSelectedItems().size() != 0);
            // The count fills the {0} slot of the pattern, so a selection of 3 products puts 3 in
            // the label.
            dialog.confirmButton.setText(MessageFormat.format(countFormat, dialog.adapter.getSelectedItems().size()));
        }
    }
}
