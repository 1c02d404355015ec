/*
 * Fills an inventory summary screen from the product held by the parent MainFragment: stock
 * limits, opening quantity, average prices, opening unit price, remarks and an estimated stock
 * value. The scroll view gets an InventoryTouchListener tied to this fragment. A no-data panel is
 * shown only when the product has no inventory records.
 */
package com.prirator.abizbest.app.logic.phone.product.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.prirator.abizbest.app.data.product.ProductItem;
import com.prirator.abizbest.app.moblie.R;
import com.prirator.abizbest.common.TextFormat;

import java.text.MessageFormat;

public class InventoryFragment extends Fragment{
	private ProductItem product;
	private TextView maxView,minView,beginningView,avgInPriceView,avgOutPriceView,remarksView,sumPriceView,unitPriceView;
	private View noDataLayout;
	ScrollView scrollView;
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		// The cast requires this fragment to be nested in a MainFragment, whose product must
		// already be set.
		MainFragment parentFragment = (MainFragment) getParentFragment();
		product = parentFragment.product;
		View rootView = inflater.inflate(R.layout.fragment_product_main_inventory, container, false);
		scrollView = (ScrollView) rootView.findViewById(R.id.sv_inventory);
		scrollView.setOnTouchListener(new InventoryTouchListener(this));
		noDataLayout =  rootView.findViewById(R.id.layout_list_nodata);
		// Hidden up front; only the zero-inventory branch below shows it.
		noDataLayout.setVisibility(View.GONE);
		maxView = (TextView) rootView.findViewById(R.id.tv_product_main_inventory_max);
		// A quantity of -1 means no value and is shown blank; any other value is formatted plainly
		// with the unit appended directly, and the same rule covers the minimum and opening
		// quantities.
		maxView.setText(product.getMaxQuantity() != -1 ? TextFormat.formatPlain(product.getMaxQuantity()) + product.getUnit() : "");
		minView = (TextView) rootView.findViewById(R.id.tv_product_main_inventory_min);
		minView.setText(product.getMinQuantity() != -1 ? TextFormat.formatPlain(product.getMinQuantity()) + product.getUnit() : "");
		beginningView = (TextView) rootView.findViewById(R.id.tv_product_main_inventory_beginning);
		beginningView.setText(product.getBeginningQuantity() != -1 ? TextFormat.formatPlain(product.getBeginningQuantity()) + product.getUnit() : "");
		avgInPriceView = (TextView) rootView.findViewById(R.id.tv_product_main_inventory_avg_inprice);
		// Prices of zero or less are shown blank rather than formatted, as for the outgoing
		// average and opening unit price below.
		avgInPriceView.setText(product.getAvgInPrice() <= 0 ? "" : MessageFormat.format(getActivity().getString(R.string.order_main_price),TextFormat.formatGrouped(product.getAvgInPrice())));
		avgOutPriceView = (TextView) rootView.findViewById(R.id.tv_product_main_inventory_avg_outprice);
		avgOutPriceView.setText(product.getAvgOutPrice() <= 0 ? "" : MessageFormat.format(getActivity().getString(R.string.order_main_price),TextFormat.formatGrouped(product.getAvgOutPrice())));
		remarksView = (TextView) rootView.findViewById(R.id.tv_product_main_inventory_remarks);
		remarksView.setText(product.getInventoryRemarks());
		sumPriceView = (TextView) rootView.findViewById(R.id.tv_product_main_inventory_sum_price);
		unitPriceView = (TextView) rootView.findViewById(R.id.tv_product_main_UnitPrice_beginning);
		unitPriceView.setText(product.getOriginalUnitPrice() <= 0 ? "" : MessageFormat.format(getActivity().getString(R.string.order_main_price),TextFormat.formatGrouped(product.getOriginalUnitPrice())));
		if(product.getInventoryCount() == 0){
			noDataLayout.setVisibility(View.VISIBLE);
			sumPriceView.setText("");
		}else{
			// Without an average purchase price, the value falls back to current quantity times
			// reference price. That happens only when the reference price is non-null and nonzero
			// and the quantity is nonzero; otherwise the value stays blank.
			if(product.getAvgInPrice() == 0){
				if(product.getReferencePrice() != null && product.getReferencePrice() != 0 && product.getCurrentQuantity()!=0){
					sumPriceView.setText(MessageFormat.format(getActivity().getString(R.string.order_main_price),TextFormat.formatGroupedTwoDecimals(product.getCurrentQuantity() * product.getReferencePrice())));
				}else{
					sumPriceView.setText("");
				}
			}else{
				// Stock value is current quantity times average purchase price, e.g. 12 × 3.5 =
				// 42, shown with two decimals.
				sumPriceView.setText(MessageFormat.format(getActivity().getString(R.string.order_main_price),TextFormat.formatGroupedTwoDecimals(product.getCurrentQuantity() * product.getAvgInPrice())));
			}
		}
		return rootView;
	}
}
