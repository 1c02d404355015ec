/*
 * Hosts one MainFragment under a fixed tag and filters the back key through that fragment's tab
 * state.
 */
package com.prirator.abizbest.app.logic.phone.product.activity;

import android.os.Bundle;
import android.view.KeyEvent;

import com.prirator.abizbest.app.logic.LogicActivity;
import com.prirator.abizbest.app.logic.phone.product.fragment.MainFragment;
import com.prirator.abizbest.app.moblie.R;

public class MainActivity extends LogicActivity{
	private static final String FRAGMENT_TAG = "app.phone.product.main";
	private MainFragment mainFragment;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// On first launch the fragment is created and added under FRAGMENT_TAG. After recreation
		// the framework restores it, so it is looked up by the same tag instead of a second copy
		// being added.
		if(savedInstanceState == null){		
			mainFragment = new MainFragment();
			getSupportFragmentManager().beginTransaction().add(R.id.container,mainFragment,FRAGMENT_TAG).commit();
		}else{
			mainFragment = (MainFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK){
			// Back reaches super only when isTabContentAtTop() returns false; when it returns true
			// the key is consumed by returning true.
			if(!mainFragment.isTabContentAtTop()){		
				return super.onKeyDown(keyCode, event);
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
