/*
 * Hosts the board for one inventory count, loaded by the intent's "id" extra: status 0 shows the
 * entry fragment, any other status the basic-info fragment. onResume reloads the record and, while
 * status is still 0, replaces the entry fragment with a new one, except right after an activity
 * result. Results with request code 321 are handed straight to the first fragment in the manager.
 */
package com.prirator.abizbest.app.logic.phone.inventory.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.prirator.abizbest.api.Api;
import com.prirator.abizbest.app.data.inventory.WarehouseTrackingItem;
import com.prirator.abizbest.app.logic.LogicActivity;
import com.prirator.abizbest.app.logic.phone.inventory.fragment.WarehouseTrackingBasicInfoFragment;
import com.prirator.abizbest.app.logic.phone.inventory.fragment.WarehouseTrackingEnterFragment;
import com.prirator.abizbest.app.moblie.R;

import java.util.List;

/**
 * 盘点board
 *
 */
public class WarehouseTrackingMainActivity extends LogicActivity {

	private static final String TAG = "app.phone.warehousetracking.main";

	private WarehouseTrackingItem trackingItem;
	private String detailId;
	/**
	 * Set by onActivityResult and cleared at the end of each onResume, which Android calls after
	 * delivering a result, so one refresh is skipped per returned result.
	 */
	private boolean returnedFromResult;

	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		returnedFromResult = true;
		if(requestCode == 321) {
			List<Fragment> fragments = getSupportFragmentManager().getFragments();
			fragments.get(0).onActivityResult(requestCode, resultCode, data);
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		detailId = getIntent().getStringExtra("id");
		Api.WarehouseTrackingManagerApi api = Api.getInstance().createDbApi(Api.WarehouseTrackingManagerApi.class);
		trackingItem = api.getDetails(detailId);
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(R.id.container, (trackingItem.getStatus() == 0) ? new WarehouseTrackingEnterFragment(): new WarehouseTrackingBasicInfoFragment(), TAG).commit();
		}
	}

	@Override protected void onResume() {
		super.onResume();
		// This also runs on first start, so a status-0 count has its newly added entry fragment
		// replaced straight away.
		if (!returnedFromResult) {
			Api.WarehouseTrackingManagerApi api = Api.getInstance().createDbApi(Api.WarehouseTrackingManagerApi.class);
			trackingItem = api.getDetails(detailId);
			if (trackingItem.getStatus() == 0) {
				getSupportFragmentManager().beginTransaction().replace(R.id.container, new WarehouseTrackingEnterFragment(), TAG).commit();
			}
		}
		returnedFromResult = false;
	}

	public WarehouseTrackingItem getTrackingItem() {
		return trackingItem;
	}
}
