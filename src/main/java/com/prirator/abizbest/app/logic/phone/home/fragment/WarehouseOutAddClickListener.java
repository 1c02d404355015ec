/*
 * Guards the "add warehouse out" action on the local database. If any `CheckInfo` row is unchecked
 * and not deleted, it shows an error dialog. Otherwise it opens `WarehouseEditActivity` on the
 * out-edit URL for a result returned to the fragment.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import android.content.Intent;
import android.view.View;

import com.prirator.abizbest.app.db.CheckInfo;
import com.prirator.abizbest.app.logic.phone.inventory.activity.WarehouseEditActivity;
import com.prirator.abizbest.app.moblie.R;
import com.prirator.abizbest.app.SessionManager;
import com.prirator.abizbest.common.DialogHelper;

import java.util.List;

class WarehouseOutAddClickListener implements View.OnClickListener {
	final WarehouseOutFragment fragment;

	WarehouseOutAddClickListener(WarehouseOutFragment fragment) {
		this.fragment = fragment;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onClick(View v) {
		// Selects the local `CheckInfo` rows with `checkStatus` 0 and `isDeleted` 0. A null or
		// empty list lets the editor open.
		List<CheckInfo> list = (List<CheckInfo>) SessionManager.INSTANCE.getSession().getDbClient()
				.getList(CheckInfo.class, "checkStatus = 0 and isDeleted = 0", "");

		if (list != null && list.size() > 0) {
			DialogHelper.showConfirmDialog(fragment.getActivity(),
					R.string.inventory_warehouse_input_fail, R.string.btn_ok,
					null);
		} else {
			Intent warehouseEdit = new Intent(fragment.getActivity(),
					WarehouseEditActivity.class);
			warehouseEdit.putExtra("url", "/phone/inventory/out/edit");
			// Launching from the fragment delivers the result to its `onActivityResult` under
			// request code 668.
			fragment.startActivityForResult(warehouseEdit, 668);
		}
	}
}
