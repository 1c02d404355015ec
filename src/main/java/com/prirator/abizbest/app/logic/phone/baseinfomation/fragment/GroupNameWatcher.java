/*
 * Passes each finished edit of the new group's name to the add-group dialog, which decides whether
 * confirm may be used.
 */
package com.prirator.abizbest.app.logic.phone.baseinfomation.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Re-checks the add-group dialog's confirm state after every edit of the name.
 */
class GroupNameWatcher implements TextWatcher {
    final SupplierEditorFragment.AddGroupDialog dialog;

    GroupNameWatcher(SupplierEditorFragment.AddGroupDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The whole text after the edit is passed on, an empty one included, so the dialog can
        // disable confirm for an empty name.
        dialog.updateConfirmState(s);
    }
}
