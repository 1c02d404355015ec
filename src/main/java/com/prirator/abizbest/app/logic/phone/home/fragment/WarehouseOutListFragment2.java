/*
 * Supplies the warehouse-out list page to the shared `DataListFragment`: a `WarehouseOutAdapter`
 * for rows and the parent `WarehouseOutFragment` as callback. The count line combines a record
 * count with a money total. Tapping a row opens `WarehouseOutMainActivity` with the row's bill
 * number.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.prirator.abizbest.app.data.inventory.WarehouseOutListItem;
import com.prirator.abizbest.app.logic.DataPagerAdapter;
import com.prirator.abizbest.app.logic.phone.home.adapter.WarehouseOutAdapter;
import com.prirator.abizbest.app.logic.phone.inventory.activity.WarehouseOutMainActivity;
import com.prirator.abizbest.app.logic.phone.shared.fragment.DataListFragment;
import com.prirator.abizbest.common.TextFormat;

import java.text.MessageFormat;

public class WarehouseOutListFragment2 extends DataListFragment<WarehouseOutListItem> {
	final WarehouseOutFragment fragment;
	final String countFormat;

	WarehouseOutListFragment2(final WarehouseOutFragment fragment,
			final String countFormat) {
		this.fragment = fragment;
		this.countFormat = countFormat;
	}

	@Override
	protected ListCallback<WarehouseOutListItem> createCallback() {
		// The parent `WarehouseOutFragment` implements `ListCallback` and handles list loading for
		// this page.
		return fragment;
	}

	@Override
	protected DataPagerAdapter<WarehouseOutListItem> createAdapter() {
		return new WarehouseOutAdapter(getActivity());
	}

	@Override
	protected void updateCount(final TextView recordCountView,
			final DataPagerAdapter<WarehouseOutListItem> adapter) {
		// `{0}` receives the record count as plain text and `{1}` the adapter's "amount" property
		// formatted as money. For example, "{0} / {1}" with 5 rows shows "5 / " plus the formatted
		// total.
		recordCountView.setText(MessageFormat.format(
				countFormat, String.valueOf(adapter.getRecordCount()),
				TextFormat.formatMoney(adapter.getProperties().getDouble("amount"))));
	}

	@Override
	protected void onListItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The item is read at the clicked position without a bounds check.
		WarehouseOutListItem item = (WarehouseOutListItem) parent
				.getAdapter().getItem(position);
		Intent it = new Intent(getActivity(),
				WarehouseOutMainActivity.class);
		// The bill number is passed under the "id" extra.
		it.putExtra("id", item.getBillNo());
		startActivity(it);
	}
}
