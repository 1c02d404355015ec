/*
 * Handles a tap on one row of the group picker. The previously checked row is cleared and the
 * tapped row is marked. The choice is then copied to the supplier form, and the picker closes. The
 * item container's tag tracks the checked row across taps, and each row's tag holds its
 * SupplierCategoryItem.
 */
package com.prirator.abizbest.app.logic.phone.baseinfomation.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirator.abizbest.app.data.supplier.SupplierCategoryItem;
import com.prirator.abizbest.app.moblie.R;

/**
 * Picks the tapped group: the form shows it and keeps its code, and the picker closes.
 */
class GroupItemClickListener implements View.OnClickListener {
    final SupplierEditorFragment.SelectGroupDialog dialog;
    final View content;
    final TextView itemText;
    final ImageView itemCheckedView;

    GroupItemClickListener(SupplierEditorFragment.SelectGroupDialog dialog, View content, TextView itemText, ImageView itemCheckedView) {
        this.dialog = dialog;
        this.content = content;
        this.itemText = itemText;
        this.itemCheckedView = itemCheckedView;
    }

    @Override
    public void onClick(View v) {
        // The container's tag holds the row shown as checked, if any.
        View checkedRow = (View) dialog.itemContainer.getTag();
        // The tag is null on the first pick, when no row is checked yet.
        if (checkedRow != null) {
            ((SupplierCategoryItem) checkedRow.getTag()).setChecked(false);
            // The old row is reset to the tapped row's current text colors, which are the
            // unchecked look because this row has not been recolored yet.
            checkedRow.findViewById(R.id.iv_adapter_list_select_item_checked).setVisibility(View.GONE);
            ((TextView) checkedRow.findViewById(R.id.tv_adapter_list_select_item_name)).setTextColor(itemText.getTextColors());
        }
        SupplierCategoryItem item = (SupplierCategoryItem) v.getTag();
        item.setChecked(true);
        itemText.setTextColor(content.getResources().getColor(R.color.color_green));
        itemCheckedView.setVisibility(View.VISIBLE);
        // The tapped row is stored so that the next tap can undo its check.
        dialog.itemContainer.setTag(v);

        SupplierEditorFragment fragment = dialog.fragment();
        fragment.selectedCategory = item;
        fragment.groupContentView.setText(item.getText());
        // The code, not the text, is what the submit task stores as the supplier's group.
        fragment.groupCode = item.getCode();
        dialog.dismiss();
    }
}
