/*
 * Text watcher that keeps an edit field within TextFormat's default limit. After every change it
 * checks the text, and if the text is outside the limit it replaces the whole content with the
 * truncated value.
 */
package com.prirator.abizbest.app.logic.phone.inventory;

import android.text.Editable;
import android.text.TextWatcher;

import com.prirator.abizbest.common.TextFormat;

class PriceTextWatcher implements TextWatcher {
    final ProductItemElement.EditItemDialog dialog;

    PriceTextWatcher(ProductItemElement.EditItemDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String value = s.toString();
        if (!TextFormat.isWithinDefaultLimit(value)) {
            String defalultValue = TextFormat.truncateToDefault(value);
            // Clearing and appending edit the Editable in place, which fires this watcher again
            // for the replaced text.
            s.clear();
            s.append(defalultValue);
        }
    }
}
