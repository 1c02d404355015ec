/*
 * Paged product result list inside SearchFragment; unlike the order and supplier lists it uses the
 * SearchFragment itself as the page loader, shows only a record count, and opens the product
 * screen on tap.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.prirator.abizbest.app.data.product.ProductListItem;
import com.prirator.abizbest.app.logic.DataPagerAdapter;
import com.prirator.abizbest.app.logic.phone.home.adapter.ProductAdapter;
import com.prirator.abizbest.app.logic.phone.product.activity.MainActivity;
import com.prirator.abizbest.app.logic.phone.shared.fragment.DataListFragment;
import com.prirator.abizbest.app.moblie.R;

import java.text.MessageFormat;

public class ProductSearchListFragment extends DataListFragment<ProductListItem> {
	final SearchFragment outer;

	ProductSearchListFragment(SearchFragment f) {
		outer = f;
	}

	@Override
	protected DataListFragment.ListCallback<ProductListItem> createCallback() {
		// Returning outer means SearchFragment itself implements ListCallback for products and
		// supplies each page.
		return outer;
	}

	@Override
	protected void updateCount(TextView txtCount, DataPagerAdapter<ProductListItem> adapter) {
		String count = MessageFormat.format(getString(R.string.list_count), String.valueOf(adapter.getRecordCount()));
		txtCount.setText(count);
	}

	@Override
	protected DataPagerAdapter<ProductListItem> createAdapter() {
		return new ProductAdapter(getActivity());
	}
	
	@Override
	protected void onListItemClick(AdapterView<?> parent, View v, int position, long id) {
		// Positions at or past the adapter count are ignored, so getItem is only called for an
		// index the adapter holds.
		if (position < (parent.getAdapter().getCount())) {
			ProductListItem mPro = (ProductListItem) parent.getAdapter().getItem(position);
			Intent intent = new Intent(getActivity(), MainActivity.class);
			// The product code goes in product_id, and pager_location_index is always 0 from this
			// list.
			intent.putExtra("product_id", mPro.getCode());
			intent.putExtra("pager_location_index", 0);
			getActivity().startActivity(intent);
		}
	}
}
