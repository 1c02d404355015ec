/*
 * Supplies the warehouse-tracking list page to the shared `DataListFragment`: a
 * `WarehouseTrackingAdapter` for rows and the parent `WarehouseTrackingFragment` as list callback.
 * The count line shows only a record count. Tapping a row opens `WarehouseTrackingMainActivity`
 * with the row's bill number.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.prirator.abizbest.app.data.inventory.WarehouseTrackingListItem;
import com.prirator.abizbest.app.logic.DataPagerAdapter;
import com.prirator.abizbest.app.logic.phone.home.adapter.WarehouseTrackingAdapter;
import com.prirator.abizbest.app.logic.phone.inventory.activity.WarehouseTrackingMainActivity;
import com.prirator.abizbest.app.logic.phone.shared.fragment.DataListFragment;

import java.text.MessageFormat;

public class WarehouseTrackingListFragment2 extends
		DataListFragment<WarehouseTrackingListItem> {
	final WarehouseTrackingFragment fragment;
	final String countFormat;

	WarehouseTrackingListFragment2(final WarehouseTrackingFragment fragment,
			final String countFormat) {
		this.fragment = fragment;
		this.countFormat = countFormat;
	}

	@Override
	protected ListCallback<WarehouseTrackingListItem> createCallback() {
		// The parent `WarehouseTrackingFragment` is the `ListCallback` that serves this page's
		// data requests.
		return fragment;
	}

	@Override
	protected DataPagerAdapter<WarehouseTrackingListItem> createAdapter() {
		return new WarehouseTrackingAdapter(getActivity());
	}

	@Override
	protected void updateCount(final TextView recordCountView,
			final DataPagerAdapter<WarehouseTrackingListItem> adapter) {
		// Only `{0}` is filled, with the count as a string so `MessageFormat` applies no digit
		// grouping. For example, "{0} items" with 1200 rows shows "1200 items".
		recordCountView.setText(MessageFormat.format(countFormat,
				String.valueOf(adapter.getRecordCount())));
	}

	@Override
	protected void onListItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The row at the clicked position is read directly, with no bounds check.
		WarehouseTrackingListItem item = (WarehouseTrackingListItem) parent
				.getAdapter().getItem(position);

		Intent it = new Intent(getActivity(), WarehouseTrackingMainActivity.class);
		// The tracking detail screen receives the bill number under the "id" extra.
		it.putExtra("id", item.getBillNo());

		startActivity(it);
	}
}
