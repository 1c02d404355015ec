/*
 * Confirm-button handler that starts the upload of a warehouse-out bill: it disables the OK button
 * against repeat taps, shows a progress dialog, then calls uploadOutBill with the stored code and
 * type.
 */
package com.prirator.abizbest.app.logic.phone.inventory.fragment;

import android.content.DialogInterface;

import com.prirator.abizbest.app.moblie.R;
import com.prirator.abizbest.common.DialogHelper;

class UploadConfirmListener implements DialogInterface.OnClickListener {
    final String outCode;
    final String outType;
    final WarehouseOutEditFragment fragment;

    UploadConfirmListener(WarehouseOutEditFragment fragment, String outCode, String outType) {
        this.fragment = fragment;
        this.outCode = outCode;
        this.outType = outType;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.okButton.setEnabled(false);
        DialogHelper.getInstance().showProgressDialogFromRes(
                fragment.getActivity(),
                R.string.empty,
                R.string.warehouse_tracking_enter_input_uploade);
		// The button stays disabled until a later handler re-enables it; OutSubmitObserver does so
		// on failure.
		fragment.uploadOutBill(outCode, outType);
    }
}
