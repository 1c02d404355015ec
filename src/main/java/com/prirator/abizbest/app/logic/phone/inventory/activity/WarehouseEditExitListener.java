package com.prirator.abizbest.app.logic.phone.inventory.activity;

import android.content.DialogInterface;

class WarehouseEditExitListener implements DialogInterface.OnClickListener {

	final WarehouseEditActivity activity;

	WarehouseEditExitListener(WarehouseEditActivity activity) {
		this.activity = activity;
	}

	/**
	 * The positive button drops the edit and closes the screen.
	 */
	@Override public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.finish();
	}

}
