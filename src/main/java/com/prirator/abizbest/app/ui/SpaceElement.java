/*
 * Inflates the blank separator layout as this element's view, without attaching it, so the caller
 * can add it to its container.
 */
package com.prirator.abizbest.app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prirator.abizbest.app.moblie.R;

import sunset.gitcore.android.ui.FrameworkElement;

/**
 * An empty gap between groups of form rows.
 */
public class SpaceElement extends FrameworkElement {

    @Override
    public View onRender(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.element_separator, container, false);
    }
}
