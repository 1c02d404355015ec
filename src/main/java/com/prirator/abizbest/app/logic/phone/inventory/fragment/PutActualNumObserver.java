/*
 * Receives the outcome of the actual-count upload and drives the input screen from it. On error it
 * closes the progress dialogs and shows a no-network or a generic failure toast. On a result it
 * either reports a server-side failure or copies the uploaded values onto the fragment's product.
 * It then saves that product locally, returns the values to the calling activity as RESULT_OK and
 * closes the screen. It reads the fragment's uploadData, which PutActualNumTask fills before the
 * request, so the task must have run first.
 */
package com.prirator.abizbest.app.logic.phone.inventory.fragment;

import android.app.Activity;
import android.content.Intent;

import com.prirator.abizbest.api.Api;
import com.prirator.abizbest.api.json.PutActualNumResult;
import com.prirator.abizbest.app.moblie.R;
import com.prirator.abizbest.common.DialogHelper;
import com.prirator.support.v1.net.Connectivities;
import com.prirator.support.v1.util.ToastUtils;
import sunset.gitcore.android.observable.BaseSubscriber;

/**
 * The observer implementation of setting actual goods count.
 *
 */
class PutActualNumObserver extends BaseSubscriber {
    final WarehouseTrackingEnterInputFragment inputFragment;

    PutActualNumObserver(WarehouseTrackingEnterInputFragment inputFragment) {
        this.inputFragment = inputFragment;
    }

    @Override
    public void onNext(Object t) {
        // The stream is expected to emit PutActualNumResult; any other value fails this cast with
        // ClassCastException.
        handleResult((PutActualNumResult) t);
    }

    @Override
    public void onError(Throwable e) {
        DialogHelper.getInstance().dismissDialogs();

        // The network state is checked only after the failure, to choose between the two toast
        // messages.
        if (!Connectivities.isConnected(inputFragment.getActivity())) {
            ToastUtils.createByDefault(inputFragment.getActivity(), R.string.tip_no_network);
        } else {
            ToastUtils.createByDefault(inputFragment.getActivity(),
                    R.string.warehouse_tracking_enter_input_fail);
        }
    }

    /**
     * Handles the result of uploading actual goods count.
     *
     * @param result
     *            The result instance.
     */
    public void handleResult(PutActualNumResult result) {
        DialogHelper.getInstance().dismissDialogs();

        DialogHelper.hideKeyboard(inputFragment.getActivity());

        // A result code of "1" means the server rejected the count; the product, local store and
        // screen are left untouched.
        if (result.getResult().equals("1")) {
            ToastUtils.createByDefault(inputFragment.getActivity(),
                    R.string.warehouse_tracking_enter_input_fail_2);

            return;
        }

        // Sets the actualNum field of the product
        inputFragment.productItem.setActualNum(inputFragment.uploadData.getActualNum());

        // Copied from uploadData rather than re-read from the edit fields, so the stored values
        // match exactly what was sent.
        inputFragment.productItem.setRemark(inputFragment.uploadData.getRemark());

        // Persists the updated count and remark locally after the server accepted them.
        Api.getInstance().createDbApi(Api.WarehouseTrackingManagerApi.class)
                .updateActualNum(inputFragment.productItem);

        // The caller receives these capitalised keys and can update its own row without reloading.
        Intent intent = new Intent();
        intent.putExtra("CheckNo", inputFragment.productItem.getCheckNo());
        intent.putExtra("ProdNo", inputFragment.productItem.getProdNo());
        intent.putExtra("ActualNum", inputFragment.productItem.getActualNum());
        intent.putExtra("Remark", inputFragment.productItem.getRemark());
        inputFragment.getActivity().setResult(Activity.RESULT_OK, intent);

        // The screen is finished before the toast is created; the toast still uses the activity as
        // its context.
        inputFragment.getActivity().finish();

        ToastUtils.createByDefault(inputFragment.getActivity(),
                R.string.warehouse_tracking_enter_input_suc);
    }
}
