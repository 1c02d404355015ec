/*
 * Builds a full-screen filter panel from two collapsible sections. One is a category list built
 * row by row from the local database; the other is a radio group of inventory levels. The row and
 * radio listeners write the choices into filterArgs. Confirm passes filterArgs to the
 * FilterCallback and closes. Cancel resets every section to its first choice and leaves the panel
 * open.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.prirator.abizbest.api.Api;
import com.prirator.abizbest.app.data.product.ProductCategoryItem;
import com.prirator.abizbest.app.logic.phone.shared.fragment.DataFilterFragment;
import com.prirator.abizbest.app.moblie.R;

import java.util.List;

/**
 * Full-screen dialog that gathers the product filter (category and stock level) into filterArgs and
 * hands them to the listener when the user confirms.
 */
public class ProductFilterFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Package-private so the helper listeners can reach it. Its tag holds the row view that is
     * currently checked, set here for the initial "all" row.
     */
    LinearLayout categoryList;
    TextView categorySelectedView;

    private View categoryArrow;
    private View inventoryArrow;
    private RadioGroup inventoryGroup;

    private DataFilterFragment.FilterCallback filterListener;

    /**
     * Kept for the fragment's whole life and cleared only by the cancel button.
     */
    Bundle filterArgs = new Bundle();

    /**
     * The style is set in the constructor so it is in place before the dialog is created.
     */
    public ProductFilterFragment() {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.fullscreen_drawer_dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_home_main_product_filter, container, false);
        v.setOnTouchListener(new ProductFilterTouchListener(this));

        v.findViewById(R.id.btn_actionbar_back).setOnClickListener(this);
        ((TextView) v.findViewById(R.id.tv_actionbar_title)).setText(R.string.home_main_product_filter_title);
        v.findViewById(R.id.btn_filter_confirm).setOnClickListener(this);
        v.findViewById(R.id.btn_filter_cancel).setOnClickListener(this);

        // 商品分类选择列表
        categoryArrow = v.findViewById(R.id.iv_home_main_product_filter_category_btn);
        v.findViewById(R.id.rl_home_main_product_filter_category_btn).setOnClickListener(this);
        categoryList = (LinearLayout) v.findViewById(R.id.ll_home_main_product_filter_category_list);
        categorySelectedView = (TextView) v.findViewById(R.id.tv_home_main_product_filter_category_selected);

        // The returned list is changed in place by the insert at index 0 below.
        List<ProductCategoryItem> items = Api.getInstance().createDbApi(Api.ProductManagerApi.class).getCategories();
        // A pre-checked "all" row with an empty code sits at index 0; cancel clicks it.
        ProductCategoryItem all = new ProductCategoryItem();
        all.setChecked(true);
        all.setCode("");
        all.setText("所有分类");
        // Inserted at index 0 so the cancel button's getChildAt(0) finds it.
        items.add(0, all);

        for (ProductCategoryItem category : items) {
            View view = inflater.inflate(R.layout.adapter_list_filter_select_item, categoryList, false);
            view.setTag(category);

            TextView nameView = (TextView) view.findViewById(R.id.tv_adapter_list_select_item_name);
            nameView.setText(category.getText());
            ImageView checkedView = (ImageView) view.findViewById(R.id.iv_adapter_list_select_item_checked);
            if (category.isChecked()) {
                nameView.setTextColor(getResources().getColor(R.color.color_green));
                checkedView.setVisibility(View.VISIBLE);
                // Only one row starts checked, so the tag ends up holding the "all" row.
                categoryList.setTag(view);
            } else {
                checkedView.setVisibility(View.GONE);
            }
            // Each row gets its own listener, which holds that row's name and check-mark views.
            view.setOnClickListener(new ProductFilterCategoryClickListener(this, nameView, checkedView));
            categoryList.addView(view);
        }

        // 库存水位
        inventoryArrow = v.findViewById(R.id.iv_home_main_product_filter_inventory_btn);
        v.findViewById(R.id.rl_home_main_product_filter_inventory_btn).setOnClickListener(this);
        inventoryGroup = (RadioGroup) v.findViewById(R.id.rg_home_main_product_filter_inventory);
        inventoryGroup.setOnCheckedChangeListener(new ProductFilterInventoryCheckListener(this));
        return v;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btn_actionbar_back:
            dismiss();
            break;
        case R.id.btn_filter_confirm:
            // With no listener set, confirm only closes the panel and the choices go nowhere.
            if (filterListener != null) {
                filterListener.apply(filterArgs);
            }
            dismiss();
            break;
        case R.id.btn_filter_cancel:
            // Puts every choice back to "all" and leaves the dialog open.
            filterArgs.clear();
            // filterArgs is cleared first. RadioGroup.check fires the inventory listener only if
            // the checked id changes, and callOnClick runs the "all" row's click listener.
            inventoryGroup.check(R.id.rb_home_main_product_filter_inventory_0);
            categoryList.getChildAt(0).callOnClick();
            break;
        case R.id.rl_home_main_product_filter_category_btn:
            categoryList.setVisibility(categoryList.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
            // The arrow is enabled while the list is collapsed and disabled while it is open. The
            // inventory section below follows the same rule.
            categoryArrow.setEnabled(categoryList.getVisibility() == View.GONE);
            break;
        case R.id.rl_home_main_product_filter_inventory_btn:
            inventoryGroup.setVisibility(inventoryGroup.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
            inventoryArrow.setEnabled(inventoryGroup.getVisibility() == View.GONE);
            break;
        }
    }

    public void setFilterListener(DataFilterFragment.FilterCallback filterListener) {
        this.filterListener = filterListener;
    }
}
