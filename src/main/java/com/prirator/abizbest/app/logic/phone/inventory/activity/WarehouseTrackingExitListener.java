/*
 * OK handler for the leave prompt on the tracking input screen: closes the dialog, then finishes
 * the activity without further checks.
 */
package com.prirator.abizbest.app.logic.phone.inventory.activity;

import android.content.DialogInterface;

class WarehouseTrackingExitListener implements DialogInterface.OnClickListener {

	final WarehouseTrackingEnterInputActivity activity;

	WarehouseTrackingExitListener(WarehouseTrackingEnterInputActivity activity) {
		this.activity = activity;
	}

	@Override public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.finish();
	}

}
