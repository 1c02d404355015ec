/*
 * Moves the single-choice selection in the product filter's category list to the clicked row. The
 * list's tag holds the row view last selected and each row's tag holds its ProductCategoryItem.
 * The old row loses its check mark and green color before the new row gains them, then the list
 * tag and category argument follow.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirator.abizbest.app.data.product.ProductCategoryItem;
import com.prirator.abizbest.app.moblie.R;
import com.prirator.support.v1.util.StringUtils;

class ProductFilterCategoryClickListener implements View.OnClickListener {

    final ProductFilterFragment fragment;
    final TextView nameView;
    final ImageView checkedIcon;

    ProductFilterCategoryClickListener(ProductFilterFragment fragment, TextView nameView, ImageView checkedIcon) {
        this.fragment = fragment;
        this.nameView = nameView;
        this.checkedIcon = checkedIcon;
    }

    @Override
    public void onClick(View v) {
        View previous = (View) this.fragment.categoryList.getTag();
        ProductCategoryItem oldData = (ProductCategoryItem) previous.getTag();
        oldData.setChecked(false);
        TextView pre = (TextView) previous.findViewById(R.id.tv_adapter_list_select_item_name);
        pre.setTextColor(this.fragment.getResources().getColor(R.color.text_color2));
        ((ImageView) previous.findViewById(R.id.iv_adapter_list_select_item_checked)).setVisibility(View.GONE);

        ProductCategoryItem newData = (ProductCategoryItem) v.getTag();
        newData.setChecked(true);
        nameView.setTextColor(this.fragment.getResources().getColor(R.color.color_green));
        checkedIcon.setVisibility(View.VISIBLE);
        this.fragment.categorySelectedView.setText(newData.getText());

        // Setting the tag last makes this row the one unmarked on the next click; clicking the
        // same row again unmarks then re-marks it, so it stays checked.
        this.fragment.categoryList.setTag(v);
        // A null or empty code removes the category argument, so no category filter applies.
        if (StringUtils.isNullOrEmpty(newData.getCode())) {
            this.fragment.filterArgs.remove("category");
        } else {
            this.fragment.filterArgs.putString("category", newData.getCode());
        }
    }
}
