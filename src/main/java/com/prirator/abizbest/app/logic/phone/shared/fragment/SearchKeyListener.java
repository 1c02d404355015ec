/*
 * Lets the back key close the tip popup first: when the popup is showing, back dismisses it and
 * the event is consumed; otherwise back proceeds normally.
 */
package com.prirator.abizbest.app.logic.phone.shared.fragment;

import android.view.KeyEvent;
import android.view.View;

class SearchKeyListener implements View.OnKeyListener
{
	final DataSearchFragment fragment;
	
	SearchKeyListener(final DataSearchFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event)
	{
		boolean handled = false;
		if ((keyCode == KeyEvent.KEYCODE_BACK) && fragment.tipPopup.isShowing())
		{
			fragment.tipPopup.dismiss();
			handled = true;
		}
		
		return handled;
	}
}
