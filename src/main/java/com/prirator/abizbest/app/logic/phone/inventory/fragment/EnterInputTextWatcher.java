/*
 * After every edit of the field it watches, asks the owning input fragment to recompute its OK
 * button, so the button state tracks the field's current text; the before-change and during-change
 * callbacks are left empty.
 */
package com.prirator.abizbest.app.logic.phone.inventory.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Text watcher that refreshes the OK button whenever the text changes.
 *
 */
class EnterInputTextWatcher implements TextWatcher {
    final WarehouseTrackingEnterInputFragment inputFragment;

    EnterInputTextWatcher(WarehouseTrackingEnterInputFragment inputFragment) {
        this.inputFragment = inputFragment;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs once per completed edit, including programmatic text changes.
        inputFragment.updateOkButton();
    }
}
