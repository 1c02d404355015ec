package com.prirator.abizbest.app.logic.phone.inventory.activity;

import android.content.DialogInterface;

class WarehouseEditCancelListener implements DialogInterface.OnClickListener {

	final WarehouseEditActivity activity;

	WarehouseEditCancelListener(WarehouseEditActivity activity) {
		this.activity = activity;
	}

	/**
	 * The negative button only closes the dialog and keeps the user on the screen.
	 */
	@Override public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
