/*
 * Shows the supplier picker's list with rows from the picker dialog's adapter, and fills the
 * counter from that adapter's record count using the pattern given at construction.
 */
package com.prirator.abizbest.app.logic.phone.inventory;

import android.widget.TextView;

import com.prirator.abizbest.app.data.supplier.SupplierListItem;
import com.prirator.abizbest.app.logic.DataPagerAdapter;
import com.prirator.abizbest.app.logic.phone.shared.fragment.DataListFragment;

import java.text.MessageFormat;

public class SupplierCountFragment extends DataListFragment<SupplierListItem> {

	final SupplierPickerListFragment owner;
	final String countFormat;

	SupplierCountFragment(SupplierPickerListFragment owner, String countFormat) {
		this.owner = owner;
		this.countFormat = countFormat;
	}

	@Override protected void updateCount(TextView counter, DataPagerAdapter<SupplierListItem> adapter) {
		counter.setText(MessageFormat.format(countFormat, String.valueOf(adapter.getRecordCount())));
	}

	@Override protected ListCallback<SupplierListItem> createCallback() {
		// The parent fragment must implement ListCallback, or this cast throws ClassCastException.
		return (ListCallback) getParentFragment();
	}

	@Override protected DataPagerAdapter<SupplierListItem> createAdapter() {
		return owner.pickerDialog.adapter;
	}

}
