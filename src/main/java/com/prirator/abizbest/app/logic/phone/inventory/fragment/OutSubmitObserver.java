/*
 * Handles the result of a warehouse-out upload for a WarehouseOutEditFragment in the same way as
 * the enter flow: errors and rejected return codes re-enable the OK button and show a message,
 * while any other return code saves the bill and its products locally and finishes the activity
 * with RESULT_OK.
 */
package com.prirator.abizbest.app.logic.phone.inventory.fragment;

import android.app.Activity;
import android.content.Intent;

import com.prirator.abizbest.api.Api;
import com.prirator.abizbest.api.json.AddInventoryWarehouseOutResult;
import com.prirator.abizbest.app.db.WarehouseOutProduct;
import com.prirator.abizbest.app.moblie.R;
import com.prirator.abizbest.common.DialogHelper;
import com.prirator.support.v1.net.Connectivities;
import com.prirator.support.v1.util.ToastUtils;
import sunset.gitcore.android.observable.BaseSubscriber;

class OutSubmitObserver extends BaseSubscriber<AddInventoryWarehouseOutResult> {

    final WarehouseOutEditFragment fragment;

    OutSubmitObserver(WarehouseOutEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(AddInventoryWarehouseOutResult result) {
        handleOutResult(result);
    }

    @Override
    public void onError(Throwable e) {
        // Re-enabling the button lets the user resubmit after the failure; the connectivity check
        // picks between the no-network tip and the generic failure toast.
        fragment.okButton.setEnabled(true);
        DialogHelper.getInstance().dismissDialogs();
        if (!Connectivities.isConnected(fragment.getActivity())) {
        	ToastUtils.createByDefault(fragment.getActivity(), R.string.tip_no_network);
		} else {
			ToastUtils.createByDefault(fragment.getActivity(), R.string.warehouse_tracking_enter_input_fail);
		}
    }

    public void handleOutResult(AddInventoryWarehouseOutResult result) {
        DialogHelper.getInstance().dismissDialogs();
        DialogHelper.hideKeyboard(fragment.getActivity());
        // Code 1 gives a toast and code 2 a confirm dialog with only an OK button; in both cases
        // the form stays open.
        if (result.getRetCode().equals("1")) {
            fragment.okButton.setEnabled(true);
        	ToastUtils.createByDefault(fragment.getActivity(), R.string.warehouse_tracking_enter_input_fail_2);
        } else if (result.getRetCode().equals("2")) {
        	fragment.okButton.setEnabled(true);
            DialogHelper.showConfirmDialog(fragment.getActivity(), R.string.inventory_warehouse_enter_input_fail_2,
                    R.string.btn_ok, null);
        } else {
            // The model and each product of the result go into the local database, then RESULT_OK
            // is set on the host activity before it finishes.
            Api.WarehouseOutManagerApi api = Api.getInstance().createDbApi(Api.WarehouseOutManagerApi.class);
            api.addItem(result.getModel());
            for (WarehouseOutProduct p : result.getProdList()) {
                api.addProductItem(p);
            }

            Intent intent = new Intent();
            fragment.getActivity().setResult(Activity.RESULT_OK, intent);
            fragment.getActivity().finish();
            ToastUtils.createByDefault(fragment.getActivity(), R.string.warehouse_tracking_enter_input_suc);
        }
    }
}
