/*
 * Handles a tap on one row of the address picker list. It unchecks and restyles the row remembered
 * as the list layout's tag, then checks and highlights the tapped row. It stores that row's item
 * on the picker element and shows its text there. Finally it notifies the element's listener, if
 * one is set, and closes the dialog.
 */
package com.prirator.abizbest.app.logic.phone.inventory;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirator.abizbest.app.logic.phone.shared.SelectableItem;
import com.prirator.abizbest.app.moblie.R;

class AddressItemClickListener implements View.OnClickListener {
    final AddressPickerElement.AddressPickerDialog dialog;
    final View view;
    final TextView titleView;
    final ImageView checkIcon;

    AddressItemClickListener(AddressPickerElement.AddressPickerDialog dialog, View view, TextView titleView, ImageView checkIcon) {
        this.dialog = dialog;
        this.view = view;
        this.titleView = titleView;
        this.checkIcon = checkIcon;
    }

    @Override
    public void onClick(View v) {
        // Reset the previously selected row, if any
        View tagView = (View) dialog.listLayout.getTag();
        if (null != tagView) {
            ((SelectableItem) tagView.getTag()).setChecked(false);
            ((TextView) tagView.findViewById(R.id.tv_adapter_list_select_item_name)).setTextColor(view.getResources().getColor(R.color.text_color2));
            ((ImageView) tagView.findViewById(R.id.iv_adapter_list_select_item_checked)).setVisibility(View.GONE);
        }
        SelectableItem selected = (SelectableItem) v.getTag();
        selected.setChecked(true);
        titleView.setTextColor(view.getResources().getColor(R.color.color_green));
        checkIcon.setVisibility(View.VISIBLE);
        // The list layout's tag holds the row view that is currently selected, and the next click
        // reads it back to reset that row. Tapping the same row twice therefore unchecks it and
        // then checks it again.
        dialog.listLayout.setTag(v);
        dialog.element.selectedItem = selected;
        // The element's selectedTextView shows the chosen text outside the dialog, so it stays
        // visible after the dismiss below.
        dialog.element.selectedTextView.setText(dialog.element.selectedItem.getText());

        if (null != dialog.element.listener && null != dialog.element.selectedItem) {
            dialog.element.listener.onSelected(dialog.element.selectedItem);
        }
        // The dialog closes only after the listener has been told about the choice.
        dialog.dismiss();
    }
}
