/*
 * Shows a product row with a title, a value and two remarks, and opens a dialog for editing three
 * remarks when tapped. The row reuses the product item layout and puts the remarks where that
 * layout shows price and quantity. EditItemDialog gets the element through a field set in onClick
 * and prefills its three inputs from the element's remarks. On confirm it writes all three back.
 * The third remark can be edited in the dialog but is not shown on the row.
 */
package com.prirator.abizbest.app.logic.phone.inventory;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.prirator.abizbest.app.moblie.R;
import com.prirator.support.v1.util.StringUtils;

import sunset.gitcore.android.ui.ListItem;

/**
 * Element showing a product row with remarks that opens a dialog for editing them.
 * 
 */
public class ProductItemRemarksElement extends ListItem implements View.OnClickListener {
    private TextView titleView;
    private TextView valueView;
    private TextView remark1View;
    private TextView remark2View;
    private FragmentManager fragmentManager;
    private String title;
    private String value;
    private String remark1;
    private String remark2;
    /**
     * Changed only through the dialog; createView does not display it.
     */
    private String remark3;

    public ProductItemRemarksElement(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public String getTitle() {
        return title;
    }

    public ProductItemRemarksElement setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getValue() {
        return value;
    }

    public ProductItemRemarksElement setValue(String value) {
        this.value = value;
        return this;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        // Same layout as ProductItemElement, so these ids are that layout's title, amount, price
        // and quantity views.
        View itemView = inflater.inflate(R.layout.logic_inventory_product_item, container, false);
        itemView.setOnClickListener(this);

        titleView = (TextView) itemView.findViewById(R.id.tv_shared_filter_selector_title);
        titleView.setText(title);
        valueView = (TextView) itemView.findViewById(R.id.tv_shared_filter_selector_text);
        valueView.setText(value);

        remark1View = (TextView) itemView.findViewById(R.id.tv_logic_inventory_product_item_value_1);
        // An empty or null remark shows a fixed prompt text instead.
        remark1View.setText(StringUtils.isNullOrEmpty(remark1) ? "点击输入" : remark1);
        remark2View = (TextView) itemView.findViewById(R.id.tv_logic_inventory_product_item_value_2);
        remark2View.setText(StringUtils.isNullOrEmpty(remark2) ? "点击输入" : remark2);

        return itemView;
    }

    @Override
    public void onClick(View v) {
        // The element goes in through a field, which must be set before show.
        EditItemDialog dialog = new EditItemDialog();
        dialog.element = this;
        dialog.show(this.fragmentManager, null);
    }

    public static class EditItemDialog extends DialogFragment implements View.OnClickListener {
        ProductItemRemarksElement element;
        private EditText remark1Edit;
        private EditText remark2Edit;
        private EditText remark3Edit;
        private Button confirmButton;
        private Button cancelButton;

        public EditItemDialog() {
            int style = DialogFragment.STYLE_NORMAL;
            setStyle(style, R.style.custom_alert_dialog);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Closes at once when no element was handed over, for example in an instance the
            // framework recreated.
            if (element == null) {
                dismiss();
                return null;
            }

            // Reuses the product edit dialog layout; only its three input fields are filled here.
            View root = inflater.inflate(R.layout.logic_inventory_product_edit_dialog, container, false);

            remark1Edit = (EditText) root.findViewById(R.id.et_logic_inventory_product_item_value_1);
            // Only non-empty remarks are prefilled, so an empty one leaves its input blank.
            if (!StringUtils.isNullOrEmpty(element.remark1)) {
                remark1Edit.setText(element.remark1);
            }
            remark2Edit = (EditText) root.findViewById(R.id.et_logic_inventory_product_item_value_2);
            if (!StringUtils.isNullOrEmpty(element.remark2)) {
                remark2Edit.setText(element.remark2);
            }
            remark3Edit = (EditText) root.findViewById(R.id.et_logic_inventory_product_item_value_3);
            if (!StringUtils.isNullOrEmpty(element.remark3)) {
                remark3Edit.setText(element.remark3);
            }

            confirmButton = (Button) root.findViewById(R.id.confirm_btn);
            confirmButton.setOnClickListener(this);
            cancelButton = (Button) root.findViewById(R.id.cancel_btn);
            cancelButton.setOnClickListener(this);
            return root;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.confirm_btn:
                    // All three remarks are overwritten, so clearing an input stores an empty
                    // string. The row's views are not updated here; the new remarks show the next
                    // time createView builds the row.
                    element.remark1 = remark1Edit.getText().toString();
                    element.remark2 = remark2Edit.getText().toString();
                    element.remark3 = remark3Edit.getText().toString();
                    break;
                // Cancel just closes the dialog and keeps the old remarks.
                default:
                    break;
            }
            dismiss();
        }
    }
}
