/*
 * Handles the outcome of a warehouse-enter upload for a WarehouseEnterEditFragment. A failure or a
 * rejected result re-enables the OK button and informs the user, keeping the form open for another
 * try; an accepted result is stored in the local database and closes the activity with RESULT_OK.
 */
package com.prirator.abizbest.app.logic.phone.inventory.fragment;

import android.app.Activity;
import android.content.Intent;

import com.prirator.abizbest.api.Api;
import com.prirator.abizbest.api.json.AddInventoryWarehouseEnterResult;
import com.prirator.abizbest.app.db.WarehouseEnterProduct;
import com.prirator.abizbest.app.moblie.R;
import com.prirator.abizbest.common.DialogHelper;
import com.prirator.support.v1.net.Connectivities;
import com.prirator.support.v1.util.ToastUtils;
import sunset.gitcore.android.observable.BaseSubscriber;

class EnterSubmitObserver extends BaseSubscriber<AddInventoryWarehouseEnterResult> {

    final WarehouseEnterEditFragment fragment;

    EnterSubmitObserver(WarehouseEnterEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(AddInventoryWarehouseEnterResult result) {
        handleEnterResult(result);
    }

    @Override
    public void onError(Throwable e) {
        // Progress dialogs are dismissed and the message depends on connectivity: no network shows
        // the no-network tip, anything else the generic enter-failure text.
        fragment.okButton.setEnabled(true);
        DialogHelper.getInstance().dismissDialogs();
        if (!Connectivities.isConnected(fragment.getActivity())) {
        	ToastUtils.createByDefault(fragment.getActivity(), R.string.tip_no_network);
		} else {
			ToastUtils.createByDefault(fragment.getActivity(), R.string.warehouse_tracking_enter_input_fail);
		}
    }

    
    
    public void handleEnterResult(AddInventoryWarehouseEnterResult result) {
        DialogHelper.getInstance().dismissDialogs();
        DialogHelper.hideKeyboard(fragment.getActivity());

        // Return codes 1 and 2 are both treated as rejections with different messages; any other
        // code counts as success.
        if (result.getRetCode().equals("1")) {
        	ToastUtils.createByDefault(fragment.getActivity(), R.string.inventory_warehouse_enter_input_fail_1);
        	fragment.okButton.setEnabled(true);
		} else if (result.getRetCode().equals("2")) {
			DialogHelper.showConfirmDialog(fragment.getActivity(), R.string.inventory_warehouse_enter_input_fail_2,
					R.string.btn_ok, null);
			fragment.okButton.setEnabled(true);
		} else {
			// On success the returned bill and then each returned product are added to the local
			// database before the activity is finished with an empty result intent.
			Api.WarehouseEnterManagerApi api = Api.getInstance().createDbApi(Api.WarehouseEnterManagerApi.class);

            api.addItem(result.getModel());
            for (WarehouseEnterProduct p : result.getProdList()) {
                api.addProductItem(p);
            }

            Intent intent = new Intent();
            fragment.getActivity().setResult(Activity.RESULT_OK, intent);
            fragment.getActivity().finish();
            ToastUtils.createByDefault(fragment.getActivity(), R.string.warehouse_tracking_enter_input_suc);
		}
    }
}
