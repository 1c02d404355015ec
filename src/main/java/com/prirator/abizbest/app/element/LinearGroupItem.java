/*
 * Lays out child list items' views, in list order, inside an inflated LinearLayout.
 */
package com.prirator.abizbest.app.element;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.prirator.abizbest.app.moblie.R;

import java.util.List;

import sunset.gitcore.android.ui.ListItem;

public class LinearGroupItem extends ListItem {


    private List<ListItem> items;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {

        LinearLayout parentLayout = (LinearLayout)inflater.inflate(R.layout.element_linear_layout,parent,false);

        for(ListItem item: items){
            // Each child is created with the outer parent passed in rather than parentLayout, and
            // is then added to parentLayout. The items must be set before createView.
            parentLayout.addView(item.createView(inflater,parent));
        }
        return parentLayout;
    }

    /**
     * The list is kept as given and read when createView runs.
     */
    public LinearGroupItem setItems(List<ListItem> items){

        this.items = items;
        return this;

    }
}
