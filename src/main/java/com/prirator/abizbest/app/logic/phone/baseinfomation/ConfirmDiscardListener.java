package com.prirator.abizbest.app.logic.phone.baseinfomation;

import android.content.DialogInterface;

/**
 * Drops the typed category and goes back to the category picker, as back with an empty input
 * does.
 */
class ConfirmDiscardListener implements DialogInterface.OnClickListener {
  final ProductCategoryPickerElement.AddCategoryDialog dialog;

  ConfirmDiscardListener(ProductCategoryPickerElement.AddCategoryDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(DialogInterface prompt, int which) {
    prompt.dismiss();
    dialog.dismiss();
    ProductCategoryPickerElement element = dialog.element();
    // Passing null reopens the category picker through the element's own click handler, after both
    // dialogs are closed.
    element.onClick(null);
  }
}
