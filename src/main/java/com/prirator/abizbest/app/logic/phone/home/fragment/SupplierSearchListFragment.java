/*
 * Paged supplier result list inside SearchFragment: SupplierListLoader fetches pages with the
 * parent's filter, SupplierAdapter renders them, the header shows the record count, and a tap
 * opens the supplier screen.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.prirator.abizbest.app.data.supplier.SupplierListItem;
import com.prirator.abizbest.app.logic.DataPagerAdapter;
import com.prirator.abizbest.app.logic.phone.home.adapter.SupplierAdapter;
import com.prirator.abizbest.app.logic.phone.shared.fragment.DataListFragment;
import com.prirator.abizbest.app.logic.phone.supplier.activity.MainActivity;
import com.prirator.abizbest.app.moblie.R;

import java.text.MessageFormat;

public class SupplierSearchListFragment extends DataListFragment<SupplierListItem> {
	/**
	 * SupplierListLoader reads this as outer.outer to reach the filter and the firstLoad flag.
	 */
	final SearchFragment outer;

	SupplierSearchListFragment(SearchFragment f) {
		outer = f;
	}

	@Override
	protected void updateCount(TextView txtCount, DataPagerAdapter<SupplierListItem> adapter) {
		// The count is passed as a string so MessageFormat prints it unchanged, e.g. 1500 stays
		// "1500" without grouping separators.
		String count = MessageFormat.format(getString(R.string.list_count), String.valueOf(adapter.getRecordCount()));
		txtCount.setText(count);
	}

	@Override
	protected DataListFragment.ListCallback<SupplierListItem> createCallback() {
		return new SupplierListLoader(this);
	}

	@Override
	protected DataPagerAdapter<SupplierListItem> createAdapter() {
		return new SupplierAdapter(getActivity());
	}

	@Override
	protected void onListItemClick(AdapterView<?> parent, View v, int position, long id) {
		// Taps at or past the adapter count are ignored; otherwise the supplier id is passed as
		// the "id" extra.
		if (position < (parent.getAdapter().getCount())) {
			SupplierListItem mSupplier = (SupplierListItem) parent.getAdapter().getItem(position);
			Intent intent = new Intent(getActivity(), MainActivity.class);
			intent.putExtra("id", mSupplier.getId());
			startActivity(intent);
		}
	}
}
