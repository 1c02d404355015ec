/*
 * Renders a separator layout whose title view shows the text given to setTitle; a title that was
 * never set stays null.
 */
package com.prirator.abizbest.app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prirator.abizbest.app.moblie.R;

import sunset.gitcore.android.ui.FrameworkElement;

/**
 * A titled separator that starts a group of form rows.
 */
public class SectionElement extends FrameworkElement {

    private String title;

    public SectionElement setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    public View onRender(LayoutInflater inflater, ViewGroup container) {
        // Inflated without attaching, so the caller adds the returned view to its own parent, as
        // FormBuilder does with its column.
        View view = inflater.inflate(R.layout.element_textview_separator, container, false);
        ((TextView) view.findViewById(R.id.element_textview_separator_title)).setText(title);
        return view;
    }
}
