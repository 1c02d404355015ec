/*
 * Handles a tap on one province row in a single-choice list and records the choice in the filter
 * fragment's `filterParams`. The list's tag holds the last selected row view, and each row's tag
 * holds its `SupplierProvinceItem`. A click unstyles the old row, styles and checks the new one,
 * updates the summary text, and then moves the tag to the clicked row.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirator.abizbest.app.data.supplier.SupplierProvinceItem;
import com.prirator.support.v1.util.StringUtils;

class ProvinceClickListener implements View.OnClickListener {
	final SupplierFilterFragment filterFragment;
	final TextView selectedNameView;
	final ImageView checkedIcon;
	final SupplierProvinceItem provinceItem;

	ProvinceClickListener(final SupplierFilterFragment filterFragment,
			final TextView selectedNameView, final ImageView checkedIcon,
			final SupplierProvinceItem provinceItem) {
		this.filterFragment = filterFragment;
		this.selectedNameView = selectedNameView;
		this.checkedIcon = checkedIcon;
		this.provinceItem = provinceItem;
	}

	@Override
	public void onClick(View v) {
		// Relies on `provinceList`'s tag already holding a row view whose own tag is a
		// `SupplierProvinceItem`. Otherwise the casts and `setChecked` below fail.
		View rootView = (View) filterFragment.provinceList.getTag();

		SupplierProvinceItem selectedItem = (SupplierProvinceItem) rootView.getTag();
		selectedItem.setChecked(false);

		TextView selectedName = (TextView) rootView
				.findViewById(com.prirator.abizbest.app.moblie.R.id.tv_adapter_list_select_item_name);
		selectedName.setTextColor(filterFragment.getResources().getColor(
				com.prirator.abizbest.app.moblie.R.color.text_color2));

		ImageView selectedIcon = (ImageView) rootView
				.findViewById(com.prirator.abizbest.app.moblie.R.id.iv_adapter_list_select_item_checked);
		selectedIcon.setVisibility(View.GONE);

		// The clicked view's tag is its item. The `provinceItem` field supplies the code written
		// to the params further down.
		SupplierProvinceItem checkedItem = (SupplierProvinceItem) v.getTag();
		checkedItem.setChecked(true);

		selectedNameView.setTextColor(filterFragment.getResources().getColor(
				com.prirator.abizbest.app.moblie.R.color.color_green));
		checkedIcon.setVisibility(View.VISIBLE);

		filterFragment.provinceSelectedText.setText(checkedItem.getText());

		// Storing the clicked row makes it the row that the next click resets.
		filterFragment.provinceList.setTag(v);

		// A null or empty code removes the "province" key entirely instead of storing an empty
		// value.
		if (StringUtils.isNullOrEmpty(provinceItem.getCode()))
			filterFragment.filterParams.remove("province");
		else
			filterFragment.filterParams.putString("province",
					provinceItem.getCode());
	}
}
