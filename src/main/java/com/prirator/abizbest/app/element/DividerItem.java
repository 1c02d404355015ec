/*
 * List item that inflates the element_separator layout without attaching it to the parent, leaving
 * the caller to add it.
 */
package com.prirator.abizbest.app.element;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prirator.abizbest.app.moblie.R;

import sunset.gitcore.android.ui.ListItem;

public class DividerItem extends ListItem {
    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        // A new separator view is inflated on each call.
        return inflater.inflate(R.layout.element_separator,parent,false);
    }
}
