/*
 * Paged warehouse-enter result list inside SearchFragment: WarehouseEnterListLoader fetches pages
 * with the parent's filter, WarehouseEnterAdapter renders them, the header shows the count and
 * total amount, and a tap opens WarehouseEnterMainActivity.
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

public class WarehouseEnterSearchListFragment extends DataListFragment<WarehouseEnterListItem> {
	/**
	 * Supplies the filter and the firstLoad flag that WarehouseEnterListLoader reads.
	 */
	final SearchFragment fragment;
	/**
	 * MessageFormat pattern in which {0} is the record count and {1} the money-formatted amount.
	 */
	final String formatPattern;

	WarehouseEnterSearchListFragment(SearchFragment fragment, String formatPattern) {
		this.fragment = fragment;
		this.formatPattern = formatPattern;
	}

	@Override
	protected DataListFragment.ListCallback<WarehouseEnterListItem> createCallback() {
		return new WarehouseEnterListLoader(this);
	}

	@Override
	protected DataPagerAdapter<WarehouseEnterListItem> createAdapter() {
		return new WarehouseEnterAdapter(getActivity());
	}

	@Override
	protected void updateCount(TextView txtCount, DataPagerAdapter<WarehouseEnterListItem> adapter) {
		// The amount is the property the loader writes on page 0; e.g. the pattern "{0} bills,
		// {1}" with 8 records gives "8 bills, " followed by the formatted amount.
		String count = MessageFormat.format(formatPattern, String.valueOf(adapter.getRecordCount()),
				TextFormat.formatMoney(adapter.getProperties().getDouble("amount")));
		txtCount.setText(count);
	}

	@Override
	protected void onListItemClick(AdapterView<?> parent, View v, int position, long id) {
		// The bill number, not a row id, is passed as the "id" extra.
		WarehouseEnterListItem item = (WarehouseEnterListItem) parent.getAdapter().getItem(position);
		Intent intent = new Intent(getActivity(), WarehouseEnterMainActivity.class);
		intent.putExtra("id", item.getBillNo());
		startActivity(intent);
	}
}
