/*
 * Builds one labelled text row for a product filter form. The fluent setters store the value,
 * single-line mode and click listener, createView inflates the row and applies them once, and
 * putParams later reads the shown text back into a Bundle under the item's key. The setters must
 * run before createView, and putParams needs createView to have run because it reads valueView.
 */
package com.prirator.abizbest.app.logic.phone.inventory;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prirator.abizbest.app.data.inventory.WarehouseTrackingProductItem;
import com.prirator.abizbest.app.element.BaseFilterItem;
import com.prirator.abizbest.app.moblie.R;
import com.prirator.support.v1.util.StringUtils;

/**
 * 产品文本框
 */
public class ProductTextView extends BaseFilterItem {

	/**
	 * Only kept for callers through getProduct; neither createView nor putParams reads it.
	 */
	private WarehouseTrackingProductItem product;
	private String value;
	private boolean singleLine = false;

	private TextView titleView;
	private TextView valueView;
	private View.OnClickListener clickListener;

	@Override public View createView(LayoutInflater inflater, ViewGroup parent) {
		View rowView = inflater.inflate(R.layout.adapter_inventory_warehousetracking_product_item_textview, parent, false);
		titleView = (TextView) rowView.findViewById(R.id.tv_shared_filter_title);
		titleView.setText(getTitle());
		valueView = (TextView) rowView.findViewById(R.id.et_shared_filter_text);
		
		// The value is parsed as HTML, so tags are rendered rather than shown; a null or empty
		// value gives an empty field.
		valueView.setText(StringUtils.isNullOrEmpty(value) ? "" : Html.fromHtml(value));
		valueView.setSingleLine(singleLine);
		if (singleLine) {
			valueView.setEllipsize(TextUtils.TruncateAt.END);
		}
		if (clickListener != null) {
			rowView.setOnClickListener(clickListener);
		}
		return rowView;
	}

	@Override public void putParams(Bundle out) {
		// Empty text adds no entry, so the key is absent from the Bundle rather than mapped to an
		// empty string; the saved text is the rendered form, without HTML tags.
		if (!StringUtils.isNullOrEmpty(valueView.getText().toString())) {
			out.putString(getKey(), valueView.getText().toString());
		}
	}

	public ProductTextView setSingleLine(boolean singleLine) {
		this.singleLine = singleLine;
		return this;
	}

	public WarehouseTrackingProductItem getProduct() {
		return product;
	}

	public ProductTextView setProduct(WarehouseTrackingProductItem product) {
		this.product = product;
		return this;
	}

	public ProductTextView setValue(String value) {
		this.value = value;
		return this;
	}

	public ProductTextView setClickListener(View.OnClickListener clickListener) {
		this.clickListener = clickListener;
		return this;
	}
}
