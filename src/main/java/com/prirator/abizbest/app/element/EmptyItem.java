/*
 * A list item whose createView returns null, so it adds no view of its own to a list.
 */
package com.prirator.abizbest.app.element;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import sunset.gitcore.android.ui.ListItem;

public class EmptyItem extends ListItem {

    @Override
    public View createView(LayoutInflater layoutinflater, ViewGroup viewgroup) {
        return null;
    }

}
