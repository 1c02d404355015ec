/*
 * Supplies the warehouse-entry list page to the shared `DataListFragment`: a
 * `WarehouseEntryAdapter` for rows and the parent `WarehouseEnterFragment` as callback. The count
 * line shows both a record count and a money total. Tapping a row opens
 * `WarehouseEnterMainActivity` with the row's bill number.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.prirator.abizbest.app.data.inventory.WarehouseEnterListItem;
import com.prirator.abizbest.app.logic.DataPagerAdapter;
import com.prirator.abizbest.app.logic.phone.home.adapter.WarehouseEnterAdapter;
import com.prirator.abizbest.app.logic.phone.inventory.activity.WarehouseEnterMainActivity;
import com.prirator.abizbest.app.logic.phone.shared.fragment.DataListFragment;
import com.prirator.abizbest.common.TextFormat;

import java.text.MessageFormat;

public class WarehouseEnterListFragment extends DataListFragment<WarehouseEnterListItem> {
	final WarehouseEnterFragment fragment;
	final String countFormat;
	
	WarehouseEnterListFragment(final WarehouseEnterFragment fragment,
			final String countFormat) {
		this.fragment = fragment;
		this.countFormat = countFormat;
	}

	@Override
	protected ListCallback<WarehouseEnterListItem> createCallback() {
		return fragment;
	}

	@Override
	protected DataPagerAdapter<WarehouseEnterListItem> createAdapter() {
		WarehouseEnterAdapter adapter = new WarehouseEnterAdapter(getActivity());
		return adapter;
	}

	@Override
	protected void updateCount(final TextView recordCountView,
			final DataPagerAdapter<WarehouseEnterListItem> adapter) {
		// `countFormat` gets `{0}` as the record count and `{1}` as the formatted "amount"
		// property from the adapter. For example, "{0} bills, {1}" with 3 rows shows "3 bills, "
		// followed by the formatted total.
		recordCountView.setText(MessageFormat.format(
				countFormat, String.valueOf(adapter.getRecordCount()),
				TextFormat.formatMoney(adapter.getProperties().getDouble("amount"))));
	}

	@Override
	protected void onListItemClick(AdapterView<?> parent, View view, int position, long id) {
		// No position check is made here, so every reported position is read from the adapter.
		WarehouseEnterListItem item = (WarehouseEnterListItem) parent
				.getAdapter().getItem(position);

		Intent it = new Intent(getActivity(),
				WarehouseEnterMainActivity.class);
		// The bill number, not a numeric id, is sent under the "id" extra.
		it.putExtra("id", item.getBillNo());

		startActivity(it);
	}
}
