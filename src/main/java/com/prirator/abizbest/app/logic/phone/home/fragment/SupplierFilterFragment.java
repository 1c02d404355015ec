/*
 * Shows a full-screen dialog where the user picks supplier filters: assessment level, category,
 * province, product name text and one custom attribute. The choices are collected in filterParams
 * and passed to the registered FilterCallback when the user confirms. onCreateView builds the
 * category and province lists from the DB API, putting a synthetic "all" row with an empty code at
 * index 0. It remembers each list's checked row view as that list's tag. Row clicks and radio
 * changes go to separate listener objects built with this fragment, while onClick handles back,
 * confirm, cancel and the section headers.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.prirator.abizbest.api.Api;
import com.prirator.abizbest.app.data.home.MyAttrItem;
import com.prirator.abizbest.app.data.supplier.SupplierCategoryItem;
import com.prirator.abizbest.app.data.supplier.SupplierProvinceItem;
import com.prirator.abizbest.app.logic.phone.home.adapter.SpinnerAdapter;
import com.prirator.abizbest.app.logic.phone.shared.fragment.DataFilterFragment;
import com.prirator.abizbest.app.moblie.R;
import com.prirator.support.v1.util.StringUtils;

import java.util.List;

/**
 * Row clicks and radio changes go to their own listener objects; this class is the click handler
 * only for the action bar, the two filter buttons and the three section headers.
 */
public class SupplierFilterFragment extends DialogFragment implements View.OnClickListener {

    /**
     * These fields are package-private, so other classes in this package can reach them; each
     * list's tag holds the row view currently shown as checked.
     */
    LinearLayout categoryList;
    LinearLayout provinceList;
    TextView categorySelectedText;
    TextView provinceSelectedText;

    private Button confirmButton;
    private Button cancelButton;
    private ImageButton backButton;
    private TextView titleView;
    /**
     * The arrow views for each collapsible section; onClick enables an arrow exactly when its
     * section is collapsed (GONE).
     */
    private View categoryArrow;
    private View provinceArrow;
    private View assessLevelArrow;

    private EditText productInput;

    private TextView myAttrInput;
    private Spinner myAttrSpinner;
    /**
     * Created only when custom attributes exist; it stays null otherwise.
     */
    private SpinnerAdapter<MyAttrItem> myAttrAdapter;
    private View myAttrTitle;
    private View myAttrButton;

    private View assessLevelLayout;

    private RadioGroup assessLevelGroup;

    /**
     * May be null; confirm then stores the params and dismisses without notifying anyone.
     */
    private DataFilterFragment.FilterCallback filterListener;
    
    /**
     * Kept for the fragment's whole life and cleared only by the cancel button. Confirm removes
     * the product and attribute keys when their fields are empty, so an emptied field is not sent.
     */
    Bundle filterParams = new Bundle();

    /**
     * The style is set in the constructor so it is in place before the dialog is created.
     */
    public SupplierFilterFragment() {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.fullscreen_drawer_dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        View v = inflater.inflate(R.layout.fragment_home_main_supplier_filter, container, false);

        this.assessLevelLayout = v.findViewById(R.id.rl_Assesslevel);
        assessLevelLayout.setOnClickListener(this);
        this.assessLevelArrow = v.findViewById(R.id.iv_home_main_supplier_select_Assesslevel_btn);
        assessLevelGroup = (RadioGroup) v.findViewById(R.id.rg_home_main_supplier_filter_Assesslevel_info);
        assessLevelGroup.setOnCheckedChangeListener(new SupplierFilterCheckListener(this));

        this.categoryArrow = v.findViewById(R.id.iv_home_main_supplier_filter_category_btn);
        v.findViewById(R.id.rl_home_main_supplier_filter_category_btn).setOnClickListener(this);
        categoryList = (LinearLayout) v.findViewById(R.id.ll_home_main_supplier_filter_category_list);
        categorySelectedText = (TextView) v.findViewById(R.id.tv_home_main_supplier_select_filter_project_selected_content);

        // 供应商分类选择列表
        Api.SupplierManagerApi api = Api.getInstance().createDbApi(Api.SupplierManagerApi.class);
        // The returned list must be mutable, because the "all" entry is inserted at index 0 below.
        List<SupplierCategoryItem> items = api.getCategories();
        // The synthetic first entry has an empty code and starts checked; cancel depends on child
        // 0 of the list being this entry.
        SupplierCategoryItem item = new SupplierCategoryItem();
        item.setChecked(true);
        item.setCode("");
        item.setText("所有供应商");
        items.add(0, item);

        // Each row is tagged with its item. A checked item gets green text, a visible check icon,
        // and becomes the list's tag; if several items arrive checked, the tag ends up as the last
        // one.
        for (SupplierCategoryItem category : items) {
            View view = inflater.inflate(R.layout.adapter_list_filter_select_item, categoryList, false);
            view.setTag(category);

            TextView categoryName = (TextView) view.findViewById(R.id.tv_adapter_list_select_item_name);
            categoryName.setText(category.getText());
            ImageView categoryImg = (ImageView) view.findViewById(R.id.iv_adapter_list_select_item_checked);
            if (category.isChecked()) {
                categoryName.setTextColor(getResources().getColor(R.color.color_green));
                categoryImg.setVisibility(View.VISIBLE);
                categoryList.setTag(view);
            } else {
                categoryImg.setVisibility(View.GONE);
            }
            // The listener gets this fragment plus the row's name and icon views, so it can
            // restyle the row it belongs to.
            view.setOnClickListener(new SupplierCategoryClickListener(this, categoryName, categoryImg));
            categoryList.addView(view);
        }

        v.findViewById(R.id.btn_home_main_supplier_filter_province).setOnClickListener(this);

        provinceList = (LinearLayout) v.findViewById(R.id.ll_home_main_supplier_select_province_list);
        provinceArrow = v.findViewById(R.id.iv_home_main_supplier_select_province_btn);
        provinceSelectedText = (TextView) v.findViewById(R.id.tv_home_main_supplier_select_filter_province_selected_content);

        // Provinces follow the same pattern as categories: a mutable list from the API with an
        // "all" entry with an empty code prepended.
        List<SupplierProvinceItem> provinceItems = api.getProvinces();
        SupplierProvinceItem provinceItem = new SupplierProvinceItem();
        provinceItem.setChecked(true);
        provinceItem.setCode("");
        provinceItem.setText("所有省份");
        provinceItems.add(0, provinceItem);

        for (final SupplierProvinceItem tempItem : provinceItems) {
            View tempView = inflater.inflate(R.layout.adapter_list_filter_select_item, provinceList, false);
            tempView.setTag(tempItem);

            TextView provinceName = (TextView) tempView.findViewById(R.id.tv_adapter_list_select_item_name);
            provinceName.setText(tempItem.getText());
            ImageView provinceImg = (ImageView) tempView.findViewById(R.id.iv_adapter_list_select_item_checked);
            if (tempItem.isChecked()) {
                provinceName.setTextColor(getResources().getColor(R.color.color_green));
                provinceImg.setVisibility(View.VISIBLE);
                provinceList.setTag(tempView);
            } else {
                provinceImg.setVisibility(View.GONE);
            }
            // Unlike the category listener, the province listener is also given the item directly,
            // not only through the row's tag.
            tempView.setOnClickListener(new ProvinceClickListener(this, provinceName, provinceImg, tempItem));
            provinceList.addView(tempView);
        }

        backButton = (ImageButton) v.findViewById(R.id.btn_actionbar_back);
        backButton.setOnClickListener(this);
        titleView = (TextView) v.findViewById(R.id.tv_actionbar_title);
        titleView.setText(getString(R.string.home_main_supplier_filter_title));

        v.findViewById(R.id.btn_home_main_supplier_filter_province).setOnClickListener(this);
        productInput = (EditText) v.findViewById(R.id.et_home_main_supplier_filter_product);
        myAttrSpinner = (Spinner) v.findViewById(R.id.spn_home_main_supplier_filter_myattr_spinner);
        myAttrInput = (TextView) v.findViewById(R.id.tv_home_main_supplier_filter_myattr_input);
        myAttrTitle = v.findViewById(R.id.tv_home_main_supplier_filter_myattr_title);
        myAttrButton = v.findViewById(R.id.btn_home_main_supplier_filter_myattr);

        confirmButton = (Button) v.findViewById(R.id.btn_filter_confirm);
        confirmButton.setOnClickListener(this);
        cancelButton = (Button) v.findViewById(R.id.btn_filter_cancel);
        cancelButton.setOnClickListener(this);

        // Custom attributes are read under the "SupplierCustomPropInfo" key. With none, the title
        // and button are hidden and myAttrAdapter stays null.
        List<MyAttrItem> myAttrs = Api.getInstance().createDbApi(Api.CommonApi.class).getMyAttrs("SupplierCustomPropInfo");
        if (myAttrs.size() > 0) {
            myAttrAdapter = new SpinnerAdapter<MyAttrItem>(getActivity());
            myAttrAdapter.setData(myAttrs);
            myAttrSpinner.setAdapter(myAttrAdapter);
            myAttrSpinner.setOnTouchListener(new HideKeyboardTouchListener(this));
        } else {
            myAttrTitle.setVisibility(View.GONE);
            myAttrButton.setVisibility(View.GONE);
        }
        return v;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btn_actionbar_back:
            this.dismiss();
            break;
        case R.id.btn_filter_confirm:
            // Only non-empty text is stored. Blank input removes any earlier "product" value.
            if (!StringUtils.isNullOrEmpty(productInput.getText().toString())) {
                filterParams.putString("product", productInput.getText().toString());
            } else {
                filterParams.remove("product");
            }
            // The attribute column comes from the spinner's selected item, and the typed text is
            // wrapped for a LIKE match, e.g. "red" becomes "%red%". The name and value keys are
            // always written or removed as a pair.
            if (!StringUtils.isNullOrEmpty(myAttrInput.getText().toString())) {
                MyAttrItem attr = myAttrAdapter.getDataItem(myAttrSpinner.getSelectedItemPosition());
                filterParams.putString("myattr_name", attr.getCode());
                filterParams.putString("myattr_value", "%" + myAttrInput.getText().toString() + "%");
            } else {
                filterParams.remove("myattr_name");
                filterParams.remove("myattr_value");
            }
            // Confirm always dismisses, whether or not a listener was registered.
            if (filterListener != null) {
                filterListener.apply(filterParams);
            }
            this.dismiss();
            break;
        // Cancel empties the bundle first and then resets every control: the radio group to "all",
        // a simulated click on row 0 of each list, and cleared text inputs. It neither dismisses
        // nor calls the listener, so the caller's active filter stays until the next confirm.
        case R.id.btn_filter_cancel:
            filterParams.clear();
            assessLevelGroup.check(R.id.rb_home_main_supplier_filter_all);
            categoryList.getChildAt(0).callOnClick();
            provinceList.getChildAt(0).callOnClick();
            productInput.setText("");
            myAttrInput.setText("");
            if (myAttrSpinner.getVisibility() == View.VISIBLE) {
                myAttrSpinner.setSelection(0);
            }
            break;
        case R.id.rl_home_main_supplier_filter_category_btn:
            // Each header toggles its section between GONE and VISIBLE and then sets the matching
            // arrow's enabled state from the new visibility.
            categoryList.setVisibility(categoryList.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
            categoryArrow.setEnabled(categoryList.getVisibility() == View.GONE);
            break;
        case R.id.btn_home_main_supplier_filter_province:
            provinceList.setVisibility(provinceList.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
            provinceArrow.setEnabled(provinceList.getVisibility() == View.GONE);
            break;
        case R.id.rl_Assesslevel:
            assessLevelGroup.setVisibility(assessLevelGroup.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
            assessLevelArrow.setEnabled(assessLevelGroup.getVisibility() == View.GONE);
            break;
        }
    }

    /**
     * Must be called before the user confirms, or the chosen filter never reaches the caller.
     */
    public void setFilterListener(DataFilterFragment.FilterCallback filterListener) {
        this.filterListener = filterListener;
    }

}
