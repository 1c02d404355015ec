/*
 * Paged order result list inside SearchFragment: OrderListLoader fetches pages with the parent's
 * filter, OrderAdapter renders them, the header shows the count and total amount, and a tap opens
 * the order screen.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.prirator.abizbest.app.data.order.OrderListItem;
import com.prirator.abizbest.app.logic.DataPagerAdapter;
import com.prirator.abizbest.app.logic.phone.home.adapter.OrderAdapter;
import com.prirator.abizbest.app.logic.phone.order.activity.MainActivity;
import com.prirator.abizbest.app.logic.phone.shared.fragment.DataListFragment;
import com.prirator.abizbest.common.TextFormat;

import java.text.MessageFormat;

public class OrderSearchListFragment extends DataListFragment<OrderListItem> {
	final SearchFragment fragment;
	/**
	 * MessageFormat pattern in which {0} is the record count and {1} the money-formatted amount.
	 */
	final String formatPattern;

	OrderSearchListFragment(SearchFragment fragment, String formatPattern) {
		this.fragment = fragment;
		this.formatPattern = formatPattern;
	}

	@Override
	protected DataListFragment.ListCallback<OrderListItem> createCallback() {
		return new OrderListLoader(this);
	}

	@Override
	protected DataPagerAdapter<OrderListItem> createAdapter() {
		return new OrderAdapter(getActivity());
	}

	@Override
	protected void updateCount(TextView txtCount, DataPagerAdapter<OrderListItem> adapter) {
		// The count is passed as a string so MessageFormat prints it unchanged, e.g. 1200 records
		// give "1200" rather than "1,200"; the amount is the value the loader stored on page 0.
		String count = MessageFormat.format(formatPattern, String.valueOf(adapter.getRecordCount()),
				TextFormat.formatMoney(adapter.getProperties().getDouble("amount")));
		txtCount.setText(count);
	}

	@Override
	protected void onListItemClick(AdapterView<?> parent, View v, int position, long id) {
		OrderListItem item = (OrderListItem) parent.getAdapter().getItem(position);
		Intent intent = new Intent(getActivity(), MainActivity.class);
		// The bill number, not a row id, is passed as the "id" extra.
		intent.putExtra("id", item.getBillNo());
		startActivity(intent);
	}
}
