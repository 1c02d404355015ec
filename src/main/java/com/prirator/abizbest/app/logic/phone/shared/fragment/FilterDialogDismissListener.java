/*
 * Dialog button handler that closes its dialog whichever button was pressed, and leaves the filter
 * holder untouched.
 */
package com.prirator.abizbest.app.logic.phone.shared.fragment;

import android.content.DialogInterface;

class FilterDialogDismissListener implements DialogInterface.OnClickListener
{
	
	final DataFilterFragment.DataFilterHolder filter;
	
	FilterDialogDismissListener(final DataFilterFragment.DataFilterHolder filter)
	{
		this.filter = filter;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
