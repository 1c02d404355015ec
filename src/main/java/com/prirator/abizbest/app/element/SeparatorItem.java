/*
 * List item that inflates the element_separator layout unattached, leaving the caller to add it to
 * the parent.
 */
package com.prirator.abizbest.app.element;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prirator.abizbest.app.moblie.R;

import sunset.gitcore.android.ui.ListItem;

public class SeparatorItem extends ListItem {
    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        // A new view is inflated on each call, so items do not share a view.
        return inflater.inflate(R.layout.element_separator,parent,false);
    }
}
