/*
 * Single-choice handler for a supplier category row: it unchecks the row remembered in
 * categoryList's tag, checks the tapped row, shows its text, and writes or removes the "category"
 * filter param.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirator.abizbest.app.data.supplier.SupplierCategoryItem;
import com.prirator.abizbest.app.moblie.R;
import com.prirator.support.v1.util.StringUtils;

class SupplierCategoryClickListener implements View.OnClickListener {
	/**
	 * selectedTextView and checkedIcon are fixed at construction and styled as the new selection;
	 * they are not looked up from v.
	 */
	final TextView selectedTextView;
	final ImageView checkedIcon;
	final SupplierFilterFragment fragment;

	SupplierCategoryClickListener(SupplierFilterFragment fragment, TextView selectedTextView, ImageView checkedIcon) {
		this.fragment = fragment;
		this.selectedTextView = selectedTextView;
		this.checkedIcon = checkedIcon;
	}

	public void onClick(View v) {
		// uncheck the previously selected category row
		View lastSelectedView = (View) fragment.categoryList.getTag();
		SupplierCategoryItem lastSelectedData = (SupplierCategoryItem) lastSelectedView.getTag();
		lastSelectedData.setChecked(false);
		((TextView) lastSelectedView.findViewById(R.id.tv_adapter_list_select_item_name)).setTextColor(fragment.getResources().getColor(R.color.text_color2));
		((ImageView) lastSelectedView.findViewById(R.id.iv_adapter_list_select_item_checked)).setVisibility(View.GONE);
		SupplierCategoryItem selectedData = (SupplierCategoryItem) v.getTag();
		selectedData.setChecked(true);
		selectedTextView.setTextColor(fragment.getResources().getColor(R.color.color_green));
		checkedIcon.setVisibility(View.VISIBLE);
		fragment.categorySelectedText.setText(selectedData.getText());
		// Storing v makes it the row that the next click unchecks.
		fragment.categoryList.setTag(v);
		// A null or empty code removes the category filter, so such an entry clears it.
		if (StringUtils.isNullOrEmpty(selectedData.getCode())) {
			fragment.filterParams.remove("category");
		} else {
			fragment.filterParams.putString("category", selectedData.getCode());
		}
	}
}
