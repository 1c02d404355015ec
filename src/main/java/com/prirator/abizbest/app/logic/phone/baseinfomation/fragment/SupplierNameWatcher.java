package com.prirator.abizbest.app.logic.phone.baseinfomation.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * OK is enabled only while the supplier name, the one required field, holds text.
 */
class SupplierNameWatcher implements TextWatcher {
    final SupplierEditorFragment fragment;

    SupplierNameWatcher(SupplierEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit, so deleting the whole name disables OK again; whitespace alone
        // still counts as a name.
        fragment.okButton.setEnabled(s.length() > 0);
    }
}
