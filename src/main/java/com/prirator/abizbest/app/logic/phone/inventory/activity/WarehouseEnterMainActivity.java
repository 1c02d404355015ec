/*
 * Hosts a single WarehouseEnterMainFragment in the container under TAG.
 */
package com.prirator.abizbest.app.logic.phone.inventory.activity;

import android.os.Bundle;

import com.prirator.abizbest.app.logic.LogicActivity;
import com.prirator.abizbest.app.logic.phone.inventory.fragment.WarehouseEnterMainFragment;
import com.prirator.abizbest.app.moblie.R;

/**
 * 仓库进仓详情
 *
 */
public class WarehouseEnterMainActivity extends LogicActivity {

	private static final String TAG = "app.phone.warehouseenter.main";

	private WarehouseEnterMainFragment fragment;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Added only on a fresh start; after a restore the fragment manager brings back the
		// existing fragment and the field stays null.
		if (savedInstanceState == null) {
			fragment  = new WarehouseEnterMainFragment();
			getSupportFragmentManager().beginTransaction().add(R.id.container, fragment, TAG).commit();
		}
	}

}
