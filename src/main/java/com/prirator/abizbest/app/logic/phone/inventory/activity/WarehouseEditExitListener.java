/*
 * Dialog button handler that closes the dialog and then finishes the given activity, as the OK
 * choice when leaving an edit screen.
 */
package com.prirator.abizbest.app.logic.phone.inventory.activity;

import android.app.Activity;
import android.content.DialogInterface;

public class WarehouseEditExitListener implements DialogInterface.OnClickListener {

	final Activity activity;

	public WarehouseEditExitListener(Activity activity) {
		this.activity = activity;
	}

	@Override public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.finish();
	}

}
