/*
 * Lists the orders of the supplier held by the parent MainFragment in a SupplierOrderListAdapter.
 * It shows the no-data layout when the order list is empty. Row taps go to
 * SupplierOrderItemClickListener, which reads the package-private adapter field.
 */
package com.prirator.abizbest.app.logic.phone.supplier.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.prirator.abizbest.app.data.supplier.SupplierItem;
import com.prirator.abizbest.app.logic.phone.supplier.adapter.SupplierOrderListAdapter;
import com.prirator.abizbest.app.logic.phone.product.fragment.ProductOrderScrollListener;
import com.prirator.abizbest.app.moblie.R;

public class SupplierOrderListFragment extends Fragment {

	private SupplierItem supplier;
	private ListView listView;
	private View emptyView;
	/**
	 * Package-private so that SupplierOrderItemClickListener can fetch the tapped order.
	 */
	SupplierOrderListAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The parent must be a MainFragment whose supplier is already loaded.
		supplier = ((MainFragment) getParentFragment()).supplier;
		View view = inflater.inflate(
				R.layout.fragment_product_main_supplier_list, container, false);
		emptyView = view.findViewById(R.id.layout_list_nodata);
		// getOrders() must be non-null; a size of 0 makes the no-data layout visible, and any
		// other size hides it.
		emptyView
				.setVisibility(supplier.getOrders().size() > 0 ? View.GONE
						: View.VISIBLE);
		listView = (ListView) view.findViewById(R.id.product_detail_repertory_lsv);
		adapter = new SupplierOrderListAdapter(this.getActivity());
		adapter.addData(supplier.getOrders());
		listView.setOnItemClickListener(new SupplierOrderItemClickListener(this));
		listView.setAdapter(adapter);
		listView.setOnScrollListener(new ProductOrderScrollListener(this));	
		return view;
	}

}
