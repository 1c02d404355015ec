/*
 * Cancel handler for the leave prompt on the tracking input screen: it only dismisses the dialog,
 * so the screen and its pending changes stay.
 */
package com.prirator.abizbest.app.logic.phone.inventory.activity;

import android.content.DialogInterface;

class WarehouseTrackingCancelListener implements DialogInterface.OnClickListener {

	final WarehouseTrackingEnterInputActivity activity;

	WarehouseTrackingCancelListener(WarehouseTrackingEnterInputActivity activity) {
		this.activity = activity;
	}

	@Override public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
