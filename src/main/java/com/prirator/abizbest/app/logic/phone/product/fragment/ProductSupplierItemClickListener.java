/*
 * Opens the supplier MainActivity for the tapped row, passing the supplier's id under the "id"
 * extra. The row's item comes from the list fragment's adapter at the clicked position.
 */
package com.prirator.abizbest.app.logic.phone.product.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.prirator.abizbest.app.data.product.ProductSupplierItem;
import com.prirator.abizbest.app.logic.phone.supplier.activity.MainActivity;

/**
 * 供应商项点击
 * 
 * 
 */
class ProductSupplierItemClickListener implements AdapterView.OnItemClickListener {
	final ProductSupplierListFragment fragment;

	ProductSupplierItemClickListener(ProductSupplierListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		ProductSupplierItem item = (ProductSupplierItem) fragment.adapter
				.getDataItem(position);
		Intent intent = new Intent(fragment.getActivity(), MainActivity.class);
		intent.putExtra("id", item.getId());
		fragment.startActivity(intent);
	}
}
