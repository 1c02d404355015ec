/*
 * Handles a tap on a row in the list item picker. It resets the row remembered in the list
 * layout's tag, then checks and highlights the tapped row. It copies the row's text into the
 * picker's value view and records the row's item as the picker's selected item. Unlike the address
 * picker's listener, it neither notifies anyone nor closes anything, so the list stays open.
 */
package com.prirator.abizbest.app.logic.phone.inventory;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirator.abizbest.app.logic.phone.shared.SelectableItem;
import com.prirator.abizbest.app.moblie.R;

class ItemSelectListener implements View.OnClickListener {
    final ListItemPickerViewElement.ListItemPicker picker;
    final View view;
    final TextView titleView;
    final ImageView checkIcon;

    ItemSelectListener(ListItemPickerViewElement.ListItemPicker picker, View view, TextView titleView, ImageView checkIcon) {
        this.picker = picker;
        this.view = view;
        this.titleView = titleView;
        this.checkIcon = checkIcon;
    }

    @Override
    public void onClick(View v) {
        // No row is tagged yet when none started out selected; then there is nothing to uncheck.
        View tagView = (View) picker.listLayout.getTag();
        if (tagView != null) {
            ((SelectableItem) tagView.getTag()).setChecked(false);
            ((TextView) tagView.findViewById(R.id.tv_adapter_list_select_item_name)).setTextColor(view.getResources().getColor(R.color.text_color2));
            ((ImageView) tagView.findViewById(R.id.iv_adapter_list_select_item_checked)).setVisibility(View.GONE);
        }

        SelectableItem selected = (SelectableItem) v.getTag();
        selected.setChecked(true);
        titleView.setTextColor(view.getResources().getColor(R.color.color_green));
        checkIcon.setVisibility(View.VISIBLE);

        picker.valueView.setText(selected.getText());
        // Storing the tapped row as the tag is what lets the next tap find it and uncheck it. A
        // second tap on the same row unchecks it and then checks it again.
        picker.listLayout.setTag(v);
        picker.selectedItem = selected;
    }
}
