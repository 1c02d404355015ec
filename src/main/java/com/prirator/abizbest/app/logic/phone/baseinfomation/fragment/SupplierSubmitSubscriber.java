/*
 * Observes the supplier submit task. Both outcomes close the progress dialogs. Success hides the
 * keyboard, returns RESULT_OK to the caller and finishes the activity, while failure shows a toast
 * and leaves the form open.
 */
package com.prirator.abizbest.app.logic.phone.baseinfomation.fragment;

import android.app.Activity;

import com.prirator.abizbest.app.db.Supplier;
import com.prirator.abizbest.app.moblie.R;
import com.prirator.abizbest.common.DialogHelper;
import com.prirator.support.v1.util.ToastUtils;

import sunset.gitcore.android.observable.BaseSubscriber;

/**
 * A saved supplier closes the screen; a failure re-enables OK so the user can retry.
 */
class SupplierSubmitSubscriber extends BaseSubscriber<Supplier> {
    final SupplierEditorFragment fragment;

    SupplierSubmitSubscriber(SupplierEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Supplier supplier) {
        DialogHelper.getInstance().dismissDialogs();
        DialogHelper.hideKeyboard(fragment.getActivity());
        // The result is set before finish, so the caller sees RESULT_OK.
        fragment.getActivity().setResult(Activity.RESULT_OK);
        fragment.getActivity().finish();
        // The success toast is shown after finish, using the finishing activity as its context.
        ToastUtils.createByDefault(fragment.getActivity(), R.string.warehouse_tracking_enter_input_suc);
    }

    @Override
    public void onError(Throwable e) {
        DialogHelper.getInstance().dismissDialogs();
        // The form keeps its input after a failure, so the same data can be sent again.
        fragment.okButton.setEnabled(true);
        ToastUtils.createByDefault(fragment.getActivity(), R.string.warehouse_tracking_enter_input_fail);
    }
}
