/*
 * Keeps the add-category dialog's OK button in step with the name input by setting the button's
 * enabled state after each edit of the text.
 */
package com.prirator.abizbest.app.logic.phone.baseinfomation;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * OK is enabled only while the category name holds text.
 */
class NoteTextWatcher implements TextWatcher {
  final ProductCategoryPickerElement.AddCategoryDialog dialog;

  NoteTextWatcher(ProductCategoryPickerElement.AddCategoryDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public void afterTextChanged(Editable s) {
    // Runs after every edit, including one made by setText, so clearing the input disables OK
    // again.
    dialog.okButton.setEnabled(s.length() > 0);
  }
}
