/*
 * Supplies the supplier list page to the shared `DataListFragment` machinery: a `SupplierAdapter`
 * for rows, the parent `SupplierFragment` as list callback, and a count line built from
 * `countFormat`. Tapping a row opens the supplier `MainActivity` for that item's id.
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

import java.text.MessageFormat;

public class SupplierListPageFragment extends DataListFragment<SupplierListItem> {
	final SupplierFragment fragment;
	final String countFormat;

	SupplierListPageFragment(final SupplierFragment fragment,
			final String countFormat) {
		this.fragment = fragment;
		this.countFormat = countFormat;
	}

	@Override
	protected void updateCount(final TextView recordCountView,
			final DataPagerAdapter<SupplierListItem> adapter) {
		// The count is passed as a string, so `MessageFormat` inserts it verbatim. With a format
		// of "{0} records" and 1234 rows, it shows "1234" rather than the locale-grouped "1,234".
		recordCountView.setText(MessageFormat.format(countFormat,
				String.valueOf(adapter.getRecordCount())));
	}

	@Override
	protected ListCallback<SupplierListItem> createCallback() {
		// The parent `SupplierFragment` itself serves as the callback, so list requests go through
		// it.
		return fragment;
	}

	@Override
	protected DataPagerAdapter<SupplierListItem> createAdapter() {
		return new SupplierAdapter(getActivity());
	}

	@Override
	protected void onListItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Only positions below the adapter's count are opened. Any other position is ignored.
		if (position < parent.getAdapter().getCount()) {
			SupplierListItem item = (SupplierListItem) parent.getAdapter()
					.getItem(position);

			Intent it = new Intent(getActivity(), MainActivity.class);
			it.putExtra("id", item.getId());

			startActivity(it);
		}
	}
}
