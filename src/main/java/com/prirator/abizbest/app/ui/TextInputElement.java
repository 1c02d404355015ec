/*
 * Chained setters store the label, hint and length limit, and onRender applies them only when it
 * inflates the row. Setters called after rendering therefore do not change the view already shown.
 * The rendered EditText is kept for getText and for subclasses.
 */
package com.prirator.abizbest.app.ui;

import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.prirator.abizbest.app.moblie.R;

import sunset.gitcore.android.ui.FrameworkElement;

/**
 * A form row with a label and a one-line text input.
 */
public class TextInputElement extends FrameworkElement {

    private String label;
    /**
     * Empty by default, so a row whose hint is never set shows no hint.
     */
    private String hint = "";
    private int maxLength;
    /**
     * Null until onRender runs; protected so subclasses can change the input type or add watchers.
     */
    protected EditText editText;

    public TextInputElement setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        return this;
    }

    public TextInputElement setHint(String hint) {
        this.hint = hint;
        return this;
    }

    public TextInputElement setLabel(String label) {
        this.label = label;
        return this;
    }

    /**
     * The typed text; empty before the row is rendered.
     */
    public String getText() {
        return editText == null ? "" : editText.getText().toString();
    }

    @Override
    public View onRender(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.element_edittext, container, false);
        ((TextView) view.findViewById(R.id.tv_shared_filter_title)).setText(label);
        editText = (EditText) view.findViewById(R.id.et_shared_filter_text);
        editText.setHint(hint);
        // A length of 0 means no limit.
        if (maxLength > 0) {
            // Replaces any existing filters with this single length filter, e.g. maxLength 10
            // stops input at ten characters.
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        return view;
    }
}
