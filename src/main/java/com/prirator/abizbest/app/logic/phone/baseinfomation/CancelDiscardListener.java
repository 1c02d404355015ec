/*
 * Dialog button listener whose onClick dismisses only the DialogInterface it is handed, ignoring
 * which button was pressed; no other state changes.
 */
package com.prirator.abizbest.app.logic.phone.baseinfomation;

import android.content.DialogInterface;

/**
 * Keeps the typed category: only the prompt closes.
 */
class CancelDiscardListener implements DialogInterface.OnClickListener {
  final ProductCategoryPickerElement.AddCategoryDialog dialog;

  CancelDiscardListener(ProductCategoryPickerElement.AddCategoryDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(DialogInterface prompt, int which) {
    prompt.dismiss();
  }
}
