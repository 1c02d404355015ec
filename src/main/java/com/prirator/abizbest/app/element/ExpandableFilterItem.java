/*
 * Filter row that shows a title and a collapsible container filled with child items' views. Clicks
 * on the toggle area go to an ExpandToggleListener, which reads listContainer and selectorButton
 * directly. The list starts in whatever visibility the layout gives it.
 */
package com.prirator.abizbest.app.element;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirator.abizbest.app.moblie.R;

import java.util.List;

import sunset.gitcore.android.ui.ListItem;

/**
 * 展开/收缩
 */
public class ExpandableFilterItem extends BaseFilterItem {

    private TextView titleView;
    /**
     * These two fields are package-private so that ExpandToggleListener can toggle them.
     */
    LinearLayout listContainer;
    ImageView selectorButton;
    private View toggleView;
    private List<ListItem> items;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {

        View viewLayout = inflater.inflate(R.layout.element_expandable_listview,parent,false);


        titleView = (TextView)viewLayout.findViewById(R.id.tv_shared_filter_selector_title);
        titleView.setText(getTitle());

        selectorButton = (ImageView) viewLayout.findViewById(R.id.iv_shared_filter_selector_btn);

        // 展开/收缩
        toggleView = viewLayout.findViewById(R.id.rl_shared_filter_selector_btn);
        toggleView.setOnClickListener(new ExpandToggleListener(this));

        listContainer = (LinearLayout) viewLayout.findViewById(R.id.ll_shared_filter_selector_list);

        View itemView;

        // Items must be set through setItems before createView, because this loop reads the list.
        // Each child view is created with listContainer as its parent and then added, so the
        // children appear in list order.
        for(ListItem item: items){
            itemView = item.createView(inflater,listContainer);
            listContainer.addView(itemView);
        }


        return viewLayout;
    }
    /**
     * The list is stored as given, and only the next createView reads it.
     */
    public ExpandableFilterItem setItems(List<ListItem> items){

        this.items = items;
        return this;
    }

}
