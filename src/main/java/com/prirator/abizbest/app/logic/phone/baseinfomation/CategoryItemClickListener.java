/*
 * Row click handler for the category picker: it clears the row stored in the list container's tag,
 * marks the tapped row, and stores that row in the tag.
 */
package com.prirator.abizbest.app.logic.phone.baseinfomation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirator.abizbest.app.logic.phone.shared.SelectableItem;
import com.prirator.abizbest.app.moblie.R;

/**
 * Picks the tapped category: it becomes the element's selection, the element's listener hears of
 * it, and the picker closes.
 */
class CategoryItemClickListener implements View.OnClickListener {
  final ProductCategoryPickerElement.CategoryPickerDialog dialog;
  /**
   * The reset step finds the old row's name and check views by id, so these should be the tapped
   * row's own two views.
   */
  final TextView nameView;
  final ImageView checkedView;

  CategoryItemClickListener(ProductCategoryPickerElement.CategoryPickerDialog dialog,
      TextView nameView, ImageView checkedView) {
    this.dialog = dialog;
    this.nameView = nameView;
    this.checkedView = checkedView;
  }

  @Override
  public void onClick(View v) {
    // The list container's tag holds the row shown as checked, if any.
    View checkedRow = (View) dialog.listContainer.getTag();
    // Null on the first pick. If the tapped row is already checked, it is cleared here and marked
    // again below.
    if (checkedRow != null) {
      ((SelectableItem) checkedRow.getTag()).setChecked(false);
      checkedRow.findViewById(R.id.iv_adapter_list_select_item_checked).setVisibility(View.GONE);
      ((TextView) checkedRow.findViewById(R.id.tv_adapter_list_select_item_name))
          .setTextColor(nameView.getTextColors());
    }
    SelectableItem item = (SelectableItem) v.getTag();
    item.setChecked(true);
    // This runs after the old row's colour is copied from nameView, so a different old row takes
    // the tapped row's still unchanged colour rather than green.
    nameView.setTextColor(v.getResources().getColor(R.color.color_green));
    checkedView.setVisibility(View.VISIBLE);
    dialog.listContainer.setTag(v);

    ProductCategoryPickerElement element = dialog.element();
    element.selectedItem = item;
    if (element.valueView != null) {
      element.valueView.setText(item.getText());
    }
    if (element.listener != null) {
      element.listener.onCategorySelected(item);
    }
    dialog.dismiss();
  }
}
