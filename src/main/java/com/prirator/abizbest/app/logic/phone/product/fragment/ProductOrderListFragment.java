/*
 * Shows the purchase orders of the product held by the parent MainFragment in a list, with a
 * placeholder view when there are none. Taps on a row open the order through
 * ProductOrderItemClickListener.
 */
package com.prirator.abizbest.app.logic.phone.product.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.prirator.abizbest.app.data.product.ProductItem;
import com.prirator.abizbest.app.logic.phone.product.adapter.ProductOrderListAdapter;
import com.prirator.abizbest.app.moblie.R;

/**
 * 采购单 商品页采购单列表
 * 
 * 
 */
public class ProductOrderListFragment extends Fragment {

	/**
	 * Package-visible so ProductOrderItemClickListener can fetch the tapped order.
	 */
	ProductOrderListAdapter adapter;
	private View emptyView;

	private ListView listView;
	private ProductItem product;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The fragment must be hosted as a child of MainFragment, or the cast fails. The product
		// is read once, at view creation.
		this.product = ((MainFragment) getParentFragment()).product;
		View view = inflater.inflate(R.layout.fragment_product_main_supplier_list,
				container, false);
		emptyView = view.findViewById(R.id.layout_list_nodata);
		// An empty order list shows the no-data layout and any order hides it; getOrders must not
		// return null.
		emptyView.setVisibility(product.getOrders().size() > 0 ? View.GONE : View.VISIBLE);
		listView = (ListView) view.findViewById(R.id.product_detail_repertory_lsv);
		adapter = new ProductOrderListAdapter(getActivity());
		adapter.addData(product.getOrders());
		listView.setOnItemClickListener(new ProductOrderItemClickListener(this));
		listView.setAdapter(adapter);
		listView.setOnScrollListener(new ProductOrderScrollListener(this));
		return view;
	}
}
