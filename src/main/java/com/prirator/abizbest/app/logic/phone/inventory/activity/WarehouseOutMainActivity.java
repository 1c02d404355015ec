/*
 * Hosts a single WarehouseOutMainFragment in the container under TAG.
 */
package com.prirator.abizbest.app.logic.phone.inventory.activity;

import android.os.Bundle;

import com.prirator.abizbest.app.logic.LogicActivity;
import com.prirator.abizbest.app.logic.phone.inventory.fragment.WarehouseOutMainFragment;
import com.prirator.abizbest.app.moblie.R;

/**
 * 仓库出仓详情
 *
 */
public class WarehouseOutMainActivity extends LogicActivity {

	private static final String TAG = "app.phone.warehouseenter.main";

	private WarehouseOutMainFragment fragment;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Added only on a fresh start; after a restore the fragment manager brings back the
		// existing fragment and the field stays null.
		if (savedInstanceState == null) {
			fragment  = new WarehouseOutMainFragment();
			getSupportFragmentManager().beginTransaction().add(R.id.container, fragment, TAG).commit();
		}
	}

}
