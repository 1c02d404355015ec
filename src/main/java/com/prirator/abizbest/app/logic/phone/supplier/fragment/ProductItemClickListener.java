/*
 * Opens the product detail activity for a tapped row of the supplier's product list, passing the
 * product code under "product_id" and 0 as the tab index to open.
 */
package com.prirator.abizbest.app.logic.phone.supplier.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.prirator.abizbest.app.data.product.ProductListItem;
import com.prirator.abizbest.app.logic.phone.product.activity.MainActivity;

class ProductItemClickListener implements AdapterView.OnItemClickListener {

	final ProductListFragment fragment;
	
	ProductItemClickListener(ProductListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
		// Looks the row up by position in the adapter that ProductListFragment creates in
		// onCreateView before attaching this listener.
		ProductListItem item = (ProductListItem) fragment.adapter.getDataItem(position);
		Intent intent = new Intent(fragment.getActivity(), MainActivity.class);
		// 商品ID
		intent.putExtra("product_id", item.getCode());
		// 缺省打开的Tab Index
		intent.putExtra("pager_location_index", 0);
		fragment.getActivity().startActivity(intent);
	}

}
