/*
 * Opens ProductActivity for the tapped order row. It looks the row up in the list fragment's
 * adapter by position and passes the order's id as "orderCode" and its product code as
 * "productCode".
 */
package com.prirator.abizbest.app.logic.phone.product.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.prirator.abizbest.app.data.product.ProductOrderItem;
import com.prirator.abizbest.app.logic.phone.order.activity.ProductActivity;

/**
 * 点击采购单项
 * 
 * 
 */
class ProductOrderItemClickListener implements AdapterView.OnItemClickListener {
	final ProductOrderListFragment fragment;

	ProductOrderItemClickListener(ProductOrderListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// No header views are added to this list, so the click position equals the adapter index.
		ProductOrderItem item = (ProductOrderItem) fragment.adapter
				.getDataItem(position);
		Intent intent = new Intent(fragment.getActivity(), ProductActivity.class);
		intent.putExtra("orderCode", item.getId());
		intent.putExtra("productCode", item.getProductCode());
		fragment.startActivity(intent);
	}
}
