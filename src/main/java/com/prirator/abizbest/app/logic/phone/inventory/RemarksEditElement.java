/*
 * List row that shows a title and a remarks text. Tapping the row opens EditDialog, where remarks
 * are typed; on confirm they are stored on the element and shown in the row. The dialog reads the
 * element's title and remarks fields directly and writes back into remarks and remarksView, so the
 * row's view must already exist when confirm is pressed. The dialog's confirm button is disabled
 * while the input is empty.
 */
package com.prirator.abizbest.app.logic.phone.inventory;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.prirator.abizbest.app.moblie.R;
import com.prirator.support.v1.util.StringUtils;
import sunset.gitcore.android.ui.ListItem;

public class RemarksEditElement extends ListItem implements View.OnClickListener {

    private FragmentManager fragmentManager;

    private String title;
    private String remarks;

    private TextView titleView;
    private TextView remarksView;

    public RemarksEditElement(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.logic_inventory_remarks_edit, container, false);
        // The whole row acts as the button that opens the editor.
        view.setOnClickListener(this);

        titleView = (TextView) view.findViewById(R.id.tv_logic_inventory_supplier_picker_title);
        titleView.setText(title);
        remarksView = (TextView) view.findViewById(R.id.tv_logic_inventory_supplier_picker_text);
        // When remarks are null or empty, the layout's own text is left in place.
        if (!StringUtils.isNullOrEmpty(remarks)) {
            remarksView.setText(remarks);
        }
        // One fixed title string selects one hint, and any other title, including null, gets the
        // other hint.
        if ("出库说明".equals(title)) {
            remarksView.setHint("填写出库说明");
        } else {
            remarksView.setHint("填写入库说明");
        }

        return view;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Setters do not touch views that already exist; a new title shows only when createView runs
     * again.
     */
    public RemarksEditElement setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getRemarks() {
        return remarks;
    }

    public RemarksEditElement setRemarks(String remarks) {
        this.remarks = remarks;
        return this;
    }

    @Override
    public void onClick(View v) {
        // A fresh dialog is made for each tap, and the element is passed to it through a field.
        EditDialog dialog = new EditDialog();
        dialog.element = this;
        dialog.show(fragmentManager, null);
    }

    public static class EditDialog extends DialogFragment implements View.OnClickListener {
        RemarksEditElement element;

        private TextView titleView;

        private Button confirmButton;
        private Button cancelButton;

        private EditText editText;

        public EditDialog() {
            setStyle(STYLE_NORMAL, R.style.custom_alert_dialog);
        }

        /**
         * Enables confirm only for non-empty text; a single space already counts as non-empty.
         */
        final void updateConfirmState(Editable editable) {
            if ("".equals(editable.toString())) {
                confirmButton.setEnabled(false);
            } else {
                confirmButton.setEnabled(true);
            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Without an element the dialog closes itself and supplies no view.
            if (element == null) {
                dismiss();
                return null;
            }
            View view = inflater.inflate(R.layout.logic_inventory_remarks_edit_dialog,
                    container,
                    false);

            titleView = (TextView) view.findViewById(com.prirator.support.v1.R.id.title);
            titleView.setText(element.title);
            confirmButton = (Button) view.findViewById(R.id.confirm_btn);
            confirmButton.setOnClickListener(this);
            cancelButton = (Button) view.findViewById(R.id.cancel_btn);
            cancelButton.setOnClickListener(this);

            editText = (EditText) view.findViewById(R.id.et_logic_inventory_product_item_value_1);
            editText.addTextChangedListener(new RemarksTextWatcher(this));
            if (!StringUtils.isNullOrEmpty(element.remarks)) {
                editText.setText(element.remarks);
            }
            // The hint is a fixed prefix followed by the element's title.
            editText.setHint("填写" + element.title);
            // Called explicitly so that the initial state matches any prefilled text; with no
            // stored remarks, confirm starts disabled.
            updateConfirmState(editText.getText());

            return view;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.confirm_btn:
                    // The text is saved first, then the row's view is updated; remarksView is
                    // assigned only in createView.
                    element.remarks = editText.getText().toString();
                    element.remarksView.setText(element.remarks);
                    break;
            }
            // Both cancel and confirm close the dialog.
            dismiss();
        }
    }
}
