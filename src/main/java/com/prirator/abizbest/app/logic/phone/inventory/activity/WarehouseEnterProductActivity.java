/*
 * Hosts the product detail fragment for a warehouse-entry form. The fragment reads its inputs from
 * this activity's intent.
 */
package com.prirator.abizbest.app.logic.phone.inventory.activity;

import android.os.Bundle;

import com.prirator.abizbest.app.logic.LogicActivity;
import com.prirator.abizbest.app.logic.phone.inventory.fragment.WarehouseEnterProductBasicInfoFragment;
import com.prirator.abizbest.app.moblie.R;

/**
 * 入库单产品详情
 *
 */
public class WarehouseEnterProductActivity extends LogicActivity {

	/**
	 * The tag under which the detail fragment is added to the container.
	 */
	private static final String TAG = "app.phone.warehouseenter.product";

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The fragment reads the "enterWarehouseCode" and "productCode" extras itself.
		if (savedInstanceState == null) {
			// Added only on first creation; after a restore the fragment manager brings it back,
			// so a second copy is not stacked.
			getSupportFragmentManager().beginTransaction().add(R.id.container, new WarehouseEnterProductBasicInfoFragment(), TAG).commit();
		}
	}

}
