/*
 * Lists the products of the supplier held by the parent MainFragment. onCreateView fills a
 * SupplierProductAdapter from supplier.getProducts() and shows the no-data layout when that list
 * is empty. Row taps go to ProductItemClickListener, which reads the package-private adapter field
 * to find the tapped product.
 */
package com.prirator.abizbest.app.logic.phone.supplier.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.prirator.abizbest.app.data.supplier.SupplierItem;
import com.prirator.abizbest.app.logic.LogicFragment;
import com.prirator.abizbest.app.logic.phone.supplier.adapter.SupplierProductAdapter;
import com.prirator.abizbest.app.logic.phone.product.fragment.ProductOrderScrollListener;
import com.prirator.abizbest.app.moblie.R;

public class ProductListFragment extends LogicFragment {
	private SupplierItem supplier;
	private ListView listView;
	/**
	 * Package-private so that ProductItemClickListener can look up rows by position.
	 */
	SupplierProductAdapter adapter;
	private View emptyView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The parent must be a MainFragment whose supplier is already loaded.
		supplier = ((MainFragment) getParentFragment()).supplier;
		View view = inflater.inflate(
				R.layout.fragment_supplier_main_product_list, container, false);
		emptyView = view.findViewById(R.id.layout_list_nodata);
		// getProducts() must be non-null; an empty list makes the no-data layout visible, and any
		// other size hides it.
		emptyView
				.setVisibility(supplier.getProducts().size() > 0 ? View.GONE
						: View.VISIBLE);
		listView = (ListView) view
				.findViewById(R.id.provide_products_result_listView);
		adapter = new SupplierProductAdapter(this.getActivity());
		adapter.addData(supplier.getProducts());
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ProductItemClickListener(this));
		listView.setOnScrollListener(new ProductOrderScrollListener(
				this));
		return view;
	}

}
