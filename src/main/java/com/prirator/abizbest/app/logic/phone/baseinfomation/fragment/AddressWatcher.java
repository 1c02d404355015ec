/*
 * Listens to edits of the supplier's address field and does nothing with them, since all three
 * callbacks are empty.
 */
package com.prirator.abizbest.app.logic.phone.baseinfomation.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches an optional field, on which no rule of the form rests.
 */
class AddressWatcher implements TextWatcher {
    final SupplierEditorFragment fragment;

    AddressWatcher(SupplierEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * The address is read only when the submit task is built, not here.
     */
    @Override
    public void afterTextChanged(Editable s) {
    }
}
