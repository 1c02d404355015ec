/*
 * Barcode capture dialog for the search fragment: after a decode it closes itself, copies the
 * decoded text into the search field and runs the search.
 */
package com.prirator.abizbest.app.logic.phone.shared.fragment;

import android.os.Bundle;

import com.google.zxing.Result;
import com.google.zxing.client.android.CaptureDialogFragment;

public class SearchCaptureDialog extends CaptureDialogFragment
{
	final DataSearchFragment fragment;
	
	SearchCaptureDialog(final DataSearchFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public void handleDecode(Result result, Bundle bundle)
	{
		super.handleDecode(result, bundle);
		dismiss();
		fragment.searchText.setText(result.getText());
		// Reuses the search button's click handler, so a scanned search behaves the same as a
		// typed one.
		fragment.onClick(fragment.searchButton);
	}
}
