/*
 * Moves the single check mark in a selector row from the previous row to the clicked one. It
 * updates the option flags, colours, the summary text and the row's selected option.
 */
package com.prirator.abizbest.app.logic.phone.shared.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirator.abizbest.app.logic.phone.shared.SelectableItem;
import com.prirator.abizbest.app.moblie.R;

class SelectorItemClickListener implements View.OnClickListener {
	final DataFilterFragment.SelectorItem item;
	final View rootView;
	final TextView nameView;
	final ImageView checkedView;

	SelectorItemClickListener(DataFilterFragment.SelectorItem item, View rootView, TextView nameView, ImageView checkedView) {
		this.item = item;
		this.rootView = rootView;
		this.nameView = nameView;
		this.checkedView = checkedView;
	}

	@Override
	public void onClick(View v) {
		// The tag on listLayout is the previously checked row. If no row was tagged it is null,
		// and this line would fail.
		View lastView = (View) item.listLayout.getTag();
		SelectableItem lastItem = (SelectableItem) lastView.getTag();
		// The previous row is unchecked first. When the same row is clicked again, it is then
		// checked again below and ends up checked.
		lastItem.setChecked(false);
		((TextView) lastView.findViewById(R.id.tv_adapter_list_select_item_name)).setTextColor(rootView.getResources().getColor(R.color.text_color2));
		((ImageView)lastView.findViewById(R.id.iv_adapter_list_select_item_checked)).setVisibility(View.GONE);

		SelectableItem currentItem = (SelectableItem) v.getTag();
		currentItem.setChecked(true);
		nameView.setTextColor(rootView.getResources().getColor(R.color.color_green));
		checkedView.setVisibility(View.VISIBLE);
		item.selectedText.setText(currentItem.getText());
		// The clicked row becomes the one the next click unchecks.
		item.listLayout.setTag(v);
		item.selected = currentItem;
	}
}
