/*
 * Opens the order ProductActivity for a tapped order row, passing the order's id under "orderCode"
 * and its product code under "productCode".
 */
package com.prirator.abizbest.app.logic.phone.supplier.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.prirator.abizbest.app.data.supplier.SupplierOrderItem;
import com.prirator.abizbest.app.logic.phone.order.activity.ProductActivity;

class SupplierOrderItemClickListener implements AdapterView.OnItemClickListener {

	final SupplierOrderListFragment fragment;
	
	SupplierOrderItemClickListener(SupplierOrderListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Looks the order up by position in the adapter that SupplierOrderListFragment builds in
		// onCreateView.
		SupplierOrderItem order = (SupplierOrderItem) fragment.adapter.getDataItem(position);
		Intent intent = new Intent(fragment.getActivity(),
				ProductActivity.class);
		intent.putExtra("orderCode",order.getId());
		intent.putExtra("productCode", order.getProductCode());
		fragment.startActivity(intent);
	}

}
