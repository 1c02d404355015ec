/*
 * Dialog button handler that only dismisses the dialog, leaving the activity open.
 */
package com.prirator.abizbest.app.logic.phone.inventory.activity;

import android.app.Activity;
import android.content.DialogInterface;

public class WarehouseEditCancelListener implements DialogInterface.OnClickListener {

	final Activity activity;

	public WarehouseEditCancelListener(Activity activity) {
		this.activity = activity;
	}

	@Override public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
