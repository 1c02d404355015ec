/*
 * Handles a tap on one row of the list picker dialog. The list layout's tag remembers the row view
 * currently checked, and each row view's tag holds its SelectableItem. The listener unchecks the
 * old row and checks the tapped one. It then stores the item on the element, updates the element's
 * text and listener, and closes the dialog.
 */
package com.prirator.abizbest.app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirator.abizbest.app.logic.phone.shared.SelectableItem;
import com.prirator.abizbest.app.moblie.R;

/**
 * Picks the tapped row: it becomes the element's selection, the element's listener hears of it,
 * and the dialog closes.
 */
class PickerItemClickListener implements View.OnClickListener {
    final ListPickerElement.ListPickerDialog dialog;
    final View rootView;
    final TextView nameView;
    final ImageView checkedView;

    PickerItemClickListener(ListPickerElement.ListPickerDialog dialog, View rootView, TextView nameView, ImageView checkedView) {
        this.dialog = dialog;
        this.rootView = rootView;
        this.nameView = nameView;
        this.checkedView = checkedView;
    }

    @Override
    public void onClick(View v) {
        // The list layout's tag holds the row shown as checked, if any.
        View checkedRow = (View) dialog.listLayout.getTag();
        if (checkedRow != null) {
            ((SelectableItem) checkedRow.getTag()).setChecked(false);
            // The old row loses its check mark and takes its name colour from this row's name
            // view; that colour is read before this row turns green below.
            checkedRow.findViewById(R.id.iv_adapter_list_select_item_checked).setVisibility(View.GONE);
            ((TextView) checkedRow.findViewById(R.id.tv_adapter_list_select_item_name)).setTextColor(nameView.getTextColors());
        }
        SelectableItem item = (SelectableItem) v.getTag();
        item.setChecked(true);
        nameView.setTextColor(rootView.getResources().getColor(R.color.color_green));
        checkedView.setVisibility(View.VISIBLE);
        // Storing the tapped row here lets the next tap find it and uncheck it.
        dialog.listLayout.setTag(v);

        ListPickerElement element = dialog.element();
        element.selected = item;
        // The text view and the listener are each optional; a null one is skipped.
        if (element.textView != null) {
            element.textView.setText(item.getText());
        }
        if (element.listener != null) {
            element.listener.onPicked(item);
        }
        dialog.dismiss();
    }
}
