package com.prirator.abizbest.app.ui;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prirator.abizbest.common.TextFormat;

/**
 * A text row for decimal numbers. Digits beyond the integer or fraction limit are cut as they are
 * typed, the same way the stock-bill quantity fields do it.
 */
public class NumberInputElement extends TextInputElement implements TextWatcher {

    /**
     * MAX_VALUE means no limit on that side of the decimal point.
     */
    private int maxIntegerDigits = Integer.MAX_VALUE;
    private int maxFractionDigits = Integer.MAX_VALUE;

    @Override
    public NumberInputElement setMaxLength(int maxLength) {
        // Overridden only to return NumberInputElement, so chained setters keep this type.
        super.setMaxLength(maxLength);
        return this;
    }

    public NumberInputElement setMaxIntegerDigits(int maxIntegerDigits) {
        this.maxIntegerDigits = maxIntegerDigits;
        return this;
    }

    public NumberInputElement setMaxFractionDigits(int maxFractionDigits) {
        this.maxFractionDigits = maxFractionDigits;
        return this;
    }

    /**
     * The typed number, or null when the row is empty or holds no number (such as ".").
     */
    public Double getValue() {
        try {
            // Empty text throws NumberFormatException here, which becomes null.
            return Double.valueOf(getText());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    public View onRender(LayoutInflater inflater, ViewGroup container) {
        View view = super.onRender(inflater, container);
        // Without TYPE_NUMBER_FLAG_SIGNED the keyboard offers no minus sign.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // The length filter set in super.onRender acts before this watcher sees the text.
        editText.addTextChangedListener(this);
        return view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * The cut text fits the limits, so the edit it makes passes here unchanged.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String value = s.toString();
        if (!TextFormat.fitsLength(value, maxIntegerDigits, maxFractionDigits)) {
            // replace runs afterTextChanged again on the cut text; fitsLength must accept what
            // truncateDecimal returns, or the calls go on without end.
            s.replace(0, s.length(), TextFormat.truncateDecimal(value, maxIntegerDigits, maxFractionDigits));
        }
    }
}
