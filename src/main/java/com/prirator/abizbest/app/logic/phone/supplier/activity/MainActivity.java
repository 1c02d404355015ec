/*
 * Hosts a MainFragment added to R.id.container under TAG on first creation only. When the activity
 * is recreated, the fragment manager restores the fragment, and mainFragment stays null.
 */
package com.prirator.abizbest.app.logic.phone.supplier.activity;

import android.os.Bundle;

import com.prirator.abizbest.app.logic.LogicActivity;
import com.prirator.abizbest.app.logic.phone.supplier.fragment.MainFragment;
import com.prirator.abizbest.app.moblie.R;

public class MainActivity extends LogicActivity
{
	
	private static final String TAG = "app.phone.supplier.main";
	
	private MainFragment mainFragment;
	
	@Override
	protected void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Skipping the add on recreation avoids stacking a second MainFragment onto the restored
		// one.
		if (savedInstanceState == null)
		{
			mainFragment = new MainFragment();
			getSupportFragmentManager().beginTransaction()
					.add(R.id.container, mainFragment, TAG).commit();
		}
	}
}
