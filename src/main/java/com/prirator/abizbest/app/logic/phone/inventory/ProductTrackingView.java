/*
 * Builds an expandable count row for one product. It has a title, a status icon picked by
 * comparing the product's system and actual quantities, a list of always-shown item views, and a
 * second list that SelectorToggleListener shows or hides when the header row is tapped.
 * setProduct, setVisibleItems and setSelectorItems must all be called before createView, which
 * reads the product and iterates both lists. selectorButton and selectorList are package-visible
 * because the toggle listener changes them directly.
 */
package com.prirator.abizbest.app.logic.phone.inventory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirator.abizbest.app.data.inventory.WarehouseTrackingProductItem;
import com.prirator.abizbest.app.element.BaseFilterItem;
import com.prirator.abizbest.app.moblie.R;
import com.squareup.picasso.Picasso;

import java.util.List;

import sunset.gitcore.android.ui.ListItem;

/**
 * 产品盘点
 */
public class ProductTrackingView extends BaseFilterItem {

	private WarehouseTrackingProductItem product;
	private List<ListItem> visibleItems;
	private List<ListItem> selectorItems;

	private TextView titleView;
	private LinearLayout visibleList;

	private View selectorRow;
	ImageView selectorButton;
	LinearLayout selectorList;

	@Override public View createView(LayoutInflater inflater, ViewGroup parent) {
		View rowView = inflater.inflate(R.layout.adapter_inventory_warehousetracking_product_item, parent, false);
		titleView = (TextView) rowView.findViewById(R.id.tv_shared_filter_selector_title);
		titleView.setText(getTitle());
		selectorButton = (ImageView) rowView.findViewById(R.id.iv_shared_filter_selector_btn);
		
		// 状态图标：未盘点 / 一致 / 盘盈 / 盘亏
		ImageView textView = (ImageView) rowView.findViewById(R.id.tv_shared_filter_selector_text);
		// A null actual quantity is tested first, so the comparisons below never unbox a null
		// actual number.
		if(product.getActualNum() == null) {
			Picasso.with(getContext()).load(R.drawable.warehouse_tracking_1).into(textView);
		} else if(product.getSystemNum().doubleValue() == product.getActualNum().doubleValue()){
			Picasso.with(getContext()).load(R.drawable.warehouse_tracking_0).into(textView);
		} else if(product.getSystemNum() < product.getActualNum()) {
			Picasso.with(getContext()).load(R.drawable.warehouse_tracking_2).into(textView);
		} else if(product.getSystemNum() > product.getActualNum()){
			Picasso.with(getContext()).load(R.drawable.warehouse_tracking_3).into(textView);
		} 
		
		selectorRow = rowView.findViewById(R.id.rl_shared_filter_selector_btn);
		selectorRow.setOnClickListener(new SelectorToggleListener(this));

		visibleList = (LinearLayout) rowView.findViewById(R.id.ll_inventory_tracking_visible_list);
		// Each ListItem inflates its own view with the target list as parent, and the views are
		// appended in list order.
		for (ListItem item : visibleItems) {
			View itemView = item.createView(inflater, visibleList);
			visibleList.addView(itemView);
		}

		selectorList = (LinearLayout) rowView.findViewById(R.id.ll_shared_filter_selector_list);
		for (ListItem item : selectorItems) {
			View itemView = item.createView(inflater, selectorList);
			selectorList.addView(itemView);
		}
		return rowView;
	}

	public ProductTrackingView setProduct(WarehouseTrackingProductItem product) {
		this.product = product;
		return this;
	}

	public ProductTrackingView setVisibleItems(List<ListItem> items) {
		this.visibleItems = items;
		return this;
	}

	public ProductTrackingView setSelectorItems(List<ListItem> items) {
		this.selectorItems = items;
		return this;
	}

}
