/*
 * Shows one product within a count: each create, restores included, loads it through the database
 * API by the intent's checkNo and prodNo and exposes it through getTrackingProduct.
 */
package com.prirator.abizbest.app.logic.phone.inventory.activity;

import android.os.Bundle;

import com.prirator.abizbest.api.Api;
import com.prirator.abizbest.app.data.inventory.WarehouseTrackingProductItem;
import com.prirator.abizbest.app.logic.LogicActivity;
import com.prirator.abizbest.app.logic.phone.inventory.fragment.WarehouseTrackingProductBasicInfoFragment;
import com.prirator.abizbest.app.moblie.R;

/**
 * 盘点产品详情
 *
 */
public class WarehouseTrackingProductActivity extends LogicActivity {

	private static final String TAG = "app.phone.warehouse.main";

	private WarehouseTrackingProductItem product;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String checkNo = getIntent().getStringExtra("checkNo");
		String prodNo = getIntent().getStringExtra("prodNo");
		product = Api.getInstance().createDbApi(Api.WarehouseTrackingManagerApi.class).getProduct(checkNo, prodNo);
		// The basic-info fragment is added only on a fresh start; after a restore the fragment
		// manager brings it back.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(R.id.container, new WarehouseTrackingProductBasicInfoFragment(), TAG).commit();
		}
	}

	public WarehouseTrackingProductItem getTrackingProduct() {
		return product;
	}

}
