/*
 * Moves the single-choice selection in the order filter's project list to the clicked row. The
 * list's tag holds the row view last selected and each row's tag holds its OrderProjectItem. The
 * old row is unmarked before the new one is marked, and then the list tag and the project filter
 * argument follow the new choice.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirator.abizbest.app.data.order.OrderProjectItem;
import com.prirator.abizbest.app.moblie.R;
import com.prirator.support.v1.util.StringUtils;

class OrderFilterProjectClickListener implements View.OnClickListener {

    final OrderFilterFragment fragment;
    final TextView nameView;
    final ImageView checkedIcon;

    OrderFilterProjectClickListener(OrderFilterFragment fragment, TextView nameView, ImageView checkedIcon) {
        this.fragment = fragment;
        this.nameView = nameView;
        this.checkedIcon = checkedIcon;
    }

    @Override
    public void onClick(View v) {
        // The list must already be tagged with a row before the first click, or previous is null
        // here.
        View previous = (View) fragment.projectList.getTag();
        OrderProjectItem oldData = (OrderProjectItem) previous.getTag();
        oldData.setChecked(false);
        TextView pre = (TextView) previous.findViewById(R.id.tv_adapter_list_select_item_name);
        pre.setTextColor(fragment.getResources().getColor(R.color.text_color2));
        ((ImageView) previous.findViewById(R.id.iv_adapter_list_select_item_checked)).setVisibility(View.GONE);

        OrderProjectItem newData = (OrderProjectItem) v.getTag();
        newData.setChecked(true);
        nameView.setTextColor(fragment.getResources().getColor(R.color.color_green));
        checkedIcon.setVisibility(View.VISIBLE);
        fragment.projectSelectedView.setText(newData.getText());

        fragment.projectList.setTag(v);
        // An item with a null or empty code clears the project argument, so it applies no project
        // filter.
        if (StringUtils.isNullOrEmpty(newData.getCode())) {
            fragment.filterArgs.remove("project");
        } else {
            fragment.filterArgs.putString("project", newData.getCode());
        }
    }
}
