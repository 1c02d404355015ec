/*
 * Makes a clicked option the single checked choice of a selector row, updating both the option
 * objects and their row views.
 */
package com.prirator.abizbest.app.logic.phone.shared;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirator.abizbest.app.moblie.R;

class SelectorItemClickListener implements View.OnClickListener {

    final FilterFragment.SelectorItem selectorItem;
    final View parentView;
    final TextView nameView;
    final ImageView checkedView;

    SelectorItemClickListener(FilterFragment.SelectorItem selectorItem, View parentView, TextView nameView, ImageView checkedView) {
        this.selectorItem = selectorItem;
        this.parentView = parentView;
        this.nameView = nameView;
        this.checkedView = checkedView;
    }

    @Override
    public void onClick(View v) {
        // The list layout's tag holds the row checked before, or null when none was checked; that
        // row's option and views are unchecked first.
        View itemView = (View) selectorItem.listLayout.getTag();

        if (itemView != null) {
            ((SelectableItem) itemView.getTag()).setChecked(false);
            ((TextView) itemView.findViewById(R.id.tv_adapter_list_select_item_name)).setTextColor(
                    parentView.getResources().getColor(R.color.text_color2));
            ((ImageView) itemView.findViewById(R.id.iv_adapter_list_select_item_checked)).setVisibility(View.GONE);
        }

        // Each option row carries its option as its tag, set when the row was built.
        SelectableItem item = (SelectableItem) v.getTag();
        item.setChecked(true);
        nameView.setTextColor(parentView.getResources().getColor(R.color.color_green));
        checkedView.setVisibility(View.VISIBLE);
        selectorItem.selectedText.setText(item.getText());
        // Storing the clicked row as the tag lets the next click uncheck it. Clicking the checked
        // row again unchecks it and then rechecks it, so it stays selected.
        selectorItem.listLayout.setTag(v);
        selectorItem.selected = item;
    }

}
