/*
 * Reacts to the add button in the group picker by showing a fresh add-group dialog on top of it.
 */
package com.prirator.abizbest.app.logic.phone.baseinfomation.fragment;

import android.view.View;

/**
 * Opens the dialog for a new group over the group picker.
 */
class AddGroupClickListener implements View.OnClickListener {
    final SupplierEditorFragment.SelectGroupDialog dialog;

    AddGroupClickListener(SupplierEditorFragment.SelectGroupDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        SupplierEditorFragment fragment = dialog.fragment();
        // A new dialog is made on each tap. It is kept on the fragment so the create subscriber
        // can dismiss it later, and its fragment field is set before show.
        fragment.addGroupDialog = new SupplierEditorFragment.AddGroupDialog();
        fragment.addGroupDialog.fragment = fragment;
        fragment.addGroupDialog.show(dialog.getFragmentManager(), null);
    }
}
