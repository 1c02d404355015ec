package com.prirator.abizbest.app.logic.phone.inventory;

import android.text.Editable;
import android.text.TextWatcher;

import com.prirator.abizbest.common.TextFormat;

class QuantityTextWatcher implements TextWatcher {
    final ProductItemElement.EditItemDialog dialog;

    QuantityTextWatcher(ProductItemElement.EditItemDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Same clear-and-append approach as the price watcher, but using the money limits; the
     * truncated result must pass isWithinMoneyLimit to end the re-entry.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String value = s.toString();
        if (!TextFormat.isWithinMoneyLimit(value)) {
            String defalultValue = TextFormat.truncateToMoneyLimit(value);
            s.clear();
            s.append(defalultValue);
        }
    }
}
