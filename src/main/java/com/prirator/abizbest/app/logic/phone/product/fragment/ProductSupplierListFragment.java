/*
 * Lists the suppliers of the product held by the parent MainFragment. It reuses the order list
 * layout, with the no-data text replaced by a supplier message. The placeholder shows only when
 * the supplier list is empty, and a row tap goes through ProductSupplierItemClickListener.
 */
package com.prirator.abizbest.app.logic.phone.product.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.prirator.abizbest.app.data.product.ProductItem;
import com.prirator.abizbest.app.logic.phone.product.adapter.ProductSupplierAdapter;
import com.prirator.abizbest.app.moblie.R;

/**
 * 供应商 商品页供应商列表
 * 
 * 
 */
public class ProductSupplierListFragment extends Fragment {

	private View emptyView;
	private TextView nodataText;

	private ListView listView;

	/**
	 * Package-visible so the click listener can read the tapped supplier.
	 */
	ProductSupplierAdapter adapter;
	private ProductItem product;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Requires MainFragment as parent. Its product is loaded in initSections, before the pager
		// creates this fragment.
		this.product = ((MainFragment) getParentFragment()).product;
		View view = inflater.inflate(R.layout.fragment_product_main_supplier_list,
				container, false);
		emptyView = view.findViewById(R.id.layout_list_nodata);
		nodataText = (TextView) view.findViewById(R.id.tv_home_main_list_nodata);
		// Overwrites the shared layout's no-data text with the supplier-specific message.
		nodataText.setText(getActivity().getResources().getString(
				R.string.product_main_supplier_nodata));
		emptyView.setVisibility(product.getSuppliers().size() > 0 ? View.GONE : View.VISIBLE);
		listView = (ListView) view.findViewById(R.id.product_detail_repertory_lsv);
		adapter = new ProductSupplierAdapter(getActivity());
		adapter.addData(product.getSuppliers());
		listView.setOnItemClickListener(new ProductSupplierItemClickListener(this));
		listView.setAdapter(adapter);
		listView.setOnScrollListener(new ProductOrderScrollListener(this));
		return view;
	}

}
