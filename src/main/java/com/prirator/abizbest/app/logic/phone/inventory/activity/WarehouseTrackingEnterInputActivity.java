/*
 * Hosts the screen for entering one product's count. onCreate loads the product through the
 * database API using the intent's checkNo and prodNo, and getInputProduct exposes it to callers.
 * On back, the activity leaves at once when the fragment reports no changes; otherwise a dialog
 * asks first, and only its OK finishes the activity.
 */
package com.prirator.abizbest.app.logic.phone.inventory.activity;

import android.graphics.Color;
import android.os.Bundle;

import com.prirator.abizbest.api.Api;
import com.prirator.abizbest.app.data.inventory.WarehouseTrackingProductItem;
import com.prirator.abizbest.app.logic.LogicActivity;
import com.prirator.abizbest.app.logic.phone.inventory.fragment.WarehouseTrackingEnterInputFragment;
import com.prirator.abizbest.app.moblie.R;

import sunset.gitcore.android.widget.CustomAlertDialog;

/**
 * 产品盘点界面
 *
 */
public class WarehouseTrackingEnterInputActivity extends LogicActivity {

	private static final String TAG = "app.phone.warehousetracking.main";

	private WarehouseTrackingProductItem product;
	private WarehouseTrackingEnterInputFragment fragment;

	@Override
	public void onBackPressed() {
		// fragment is set on every create; after a restore it is taken from the fragment
		// manager.
		if(!fragment.hasChanges()) {
			super.onBackPressed();
		} else {

			// Touching outside the dialog closes it and keeps the screen open.
			new CustomAlertDialog.Builder(this).setMessage(R.string.warehouse_tracking_enter_input_data_waring_1).setCanceledOnTouchOutside(true)
					.setNegativeButton(R.string.btn_cancel, Color.BLACK, new WarehouseTrackingCancelListener(this))
					.setPositiveButton(R.string.btn_ok, Color.BLACK, new WarehouseTrackingExitListener(this))
					.create().show();
		}
	}

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String checkNo = getIntent().getStringExtra("checkNo");
		String prodNo = getIntent().getStringExtra("prodNo");
		// Reloaded on every create, restores included, so the product is never taken from saved
		// state.
		product = Api.getInstance().createDbApi(Api.WarehouseTrackingManagerApi.class).getProduct(checkNo, prodNo);
		if (savedInstanceState == null) {
			fragment = new WarehouseTrackingEnterInputFragment();
			getSupportFragmentManager().beginTransaction().add(R.id.container, fragment, TAG).commit();
		} else {
			fragment = (WarehouseTrackingEnterInputFragment) getSupportFragmentManager().findFragmentByTag(TAG);
		}
	}

	public WarehouseTrackingProductItem getInputProduct() {
		return product;
	}

}
