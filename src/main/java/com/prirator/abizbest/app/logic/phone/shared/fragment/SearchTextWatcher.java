/*
 * On every edit this filters tipAdapter and swaps the delete and qrcodeButton views. Empty text
 * hides delete and, when the fragment allows it, shows the QR button. Non-empty text does the
 * reverse.
 */
package com.prirator.abizbest.app.logic.phone.shared.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

 class SearchTextWatcher implements TextWatcher
{
	final DataSearchFragment fragment;
	
	SearchTextWatcher(final DataSearchFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
		fragment.tipAdapter.filter(s);
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
	
	}
	
	@Override
	public void afterTextChanged(Editable s)
	{
		String etStr = s.toString();
		if (etStr == null || etStr.equals(""))
		{
			// Clearing the field, such as by deleting the last character, brings back the
			// empty-field state.
			fragment.deleteButton.setVisibility(View.GONE);
			if (fragment.showQrCodeButton())
				fragment.qrcodeButton.setVisibility(View.VISIBLE);
		}
		else if (View.GONE == fragment.deleteButton.getVisibility())
		{
			fragment.deleteButton.setVisibility(View.VISIBLE);
			if (fragment.showQrCodeButton())
				fragment.qrcodeButton.setVisibility(View.GONE);
		}
	}
}
