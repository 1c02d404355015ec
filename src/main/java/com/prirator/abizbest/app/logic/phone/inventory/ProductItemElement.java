/*
 * Shows a product line with its title, money total, price and quantity, plus a delete button, and
 * opens an edit dialog when the row is tapped. The element keeps the line's values in plain
 * fields. EditItemDialog gets a direct reference in onClick and reads those fields to fill its
 * inputs. On confirm it parses the inputs back into the fields, recomputes the total and rewrites
 * the row's views. The delete button shows a confirmation instead, whose buttons go to
 * DismissClickListener and ConfirmClickListener. Callers learn of confirmed edits through
 * OnEditListener.
 */
package com.prirator.abizbest.app.logic.phone.inventory;

import android.graphics.Color;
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
import com.prirator.abizbest.common.TextFormat;
import com.prirator.support.v1.util.StringUtils;

import java.text.MessageFormat;

import sunset.gitcore.android.ui.ListItem;
import sunset.gitcore.android.widget.CustomAlertDialog;

/**
 * Element showing a product line that opens a dialog for editing it.
 * 
 */
public class ProductItemElement extends ListItem implements View.OnClickListener {
    /**
     * The row views are null until createView runs. The edit dialog writes to them directly,
     * relying on being opened from the row's click, which happens after createView.
     */
    private TextView titleView;
    private TextView amountView;
    private TextView priceView;
    private TextView quantityView;
    private Button deleteButton;
    private OnEditListener editListener;
    OnRemoveListener removeListener;
    private FragmentManager fragmentManager;
    /**
     * Used in the delete prompt and compared with a fixed value in the edit dialog to hide the
     * discount row, so it must be set before the dialog opens.
     */
    private String type;
    private String title;
    private String qrCode;
    /**
     * -1 marks no price: it shows as an empty field and counts as 0 in the total.
     */
    private double price;
    private String priceHint = "";
    /**
     * 0 shows as an empty field on the row and in the dialog.
     */
    private double quantity;
    private double discount;
    /**
     * Recomputed only when the edit dialog confirms; until then it is 0, and the row shows that
     * amount.
     */
    private double total;

    public ProductItemElement(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public String getType() {
        return type;
    }

    public ProductItemElement setType(String type) {
        this.type = type;
        return this;
    }

    public String getQrCode() {
        return qrCode;
    }

    public ProductItemElement setQrCode(String qrCode) {
        this.qrCode = qrCode;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public ProductItemElement setTitle(String title) {
        this.title = title;
        return this;
    }

    public double getPrice() {
        return price;
    }

    public ProductItemElement setPrice(double price) {
        this.price = price;
        return this;
    }

    /**
     * Applies at once if the row is already built; otherwise createView picks it up.
     */
    public ProductItemElement setPriceHint(String priceHint) {
        this.priceHint = priceHint;
        if (priceView != null) {
            priceView.setHint(this.priceHint);
        }
        return this;
    }

    public double getQuantity() {
        return quantity;
    }

    public double getDiscount() {
        return discount;
    }
    
    public ProductItemElement setRemoveListener(OnRemoveListener listener) {
        removeListener = listener;
        return this;
    }

    public ProductItemElement setEditListener(OnEditListener listener) {
        editListener = listener;
        return this;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View itemView = inflater.inflate(R.layout.logic_inventory_product_item, container, false);
        // The row and the delete button share this listener, and onClick tells them apart by view
        // id.
        itemView.setOnClickListener(this);
        
        deleteButton = (Button) itemView.findViewById(R.id.btn_logic_inventory_product_item_delete);
        deleteButton.setOnClickListener(this);

        titleView = (TextView) itemView.findViewById(R.id.tv_shared_filter_selector_title);
        titleView.setText(title);
        amountView = (TextView) itemView.findViewById(R.id.tv_shared_filter_selector_text);
        amountView.setText(total == 0 ? MessageFormat.format(getContext().getString(R.string.order_main_price),
                TextFormat.formatMoney(total)) : MessageFormat.format(getContext().getString(R.string.order_main_price), TextFormat.formatMoney(total)));
        priceView = (TextView) itemView.findViewById(R.id.tv_logic_inventory_product_item_value_1);
        // The edit dialog uses the same display rules when it refreshes the row after a confirm.
        priceView.setText(price == -1 ? "" : TextFormat.toPlainNumber(price));
        priceView.setHint(priceHint);
        quantityView = (TextView) itemView.findViewById(R.id.tv_logic_inventory_product_item_value_2);
        quantityView.setText(quantity == 0 ? "" : TextFormat.toPlainNumber(quantity));
        quantityView.setHint("填写数量（必填）");

        return itemView;
    }

    @Override
    public void onClick(View v) {
        // Any id other than the delete button, in practice the row itself, opens the editor.
        switch (v.getId()) {
            case R.id.btn_logic_inventory_product_item_delete:
                // The prompt text embeds the line's type.
                String promtMessage = MessageFormat.format(getContext().getString(R.string.inventory_delete_product_waring), type);
                CustomAlertDialog dialog = new CustomAlertDialog.Builder(getContext())
                .setMessage(promtMessage).setCanceledOnTouchOutside(true)
                .setNegativeButton(R.string.btn_cancel, Color.BLACK,
                        new DismissClickListener(this))
                .setPositiveButton(R.string.btn_ok,
                        new ConfirmClickListener(this)).create();
                dialog.show();
                break;
            default:
                // The element is passed through a field before show, because onCreateView reads
                // it.
                EditItemDialog addDialog = new EditItemDialog();
                addDialog.element = this;
                addDialog.show(this.fragmentManager, null);
                break;
        }
    }
    
    /**
     * Writes confirmed values straight back into the fields of the element it is given.
     */
    public static class EditItemDialog extends DialogFragment implements View.OnClickListener {
        /**
         * Set by the element's onClick. In an instance made any other way it is null, and
         * onCreateView then dismisses the dialog.
         */
        ProductItemElement element;
        private TextView titleView;
        private TextView qrCodeView;
        private View qrCodeRow;
        private EditText priceEdit;
        private EditText quantityEdit;
        private EditText discountEdit;
        private Button confirmButton;
        private Button cancelButton;

        public EditItemDialog() {
            int style = DialogFragment.STYLE_NORMAL;
            setStyle(style, R.style.custom_alert_dialog);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            if (element == null) {
                dismiss();
                return null;
            }
            View root = inflater.inflate(R.layout.logic_inventory_product_edit_dialog, container, false);
            titleView = (TextView) root.findViewById(com.prirator.support.v1.R.id.title);
            titleView.setText(element.title);
            qrCodeRow = root.findViewById(R.id.rl_logic_inventory_product_qrcode);
            // The code row is visible only when the element has a non-empty code.
            if (!StringUtils.isNullOrEmpty(element.qrCode)) {
                qrCodeRow.setVisibility(View.VISIBLE);
                qrCodeView = (TextView) root.findViewById(R.id.tv_logic_inventory_product_qrcode);
                qrCodeView.setText(element.qrCode);
            } else {
                qrCodeRow.setVisibility(View.GONE);
            }

            priceEdit = (EditText) root.findViewById(R.id.et_logic_inventory_product_item_value_1);
            priceEdit.setText(element.price == -1 ? "" : TextFormat.toPlainNumber(element.price));
            quantityEdit = (EditText) root.findViewById(R.id.et_logic_inventory_product_item_value_2);
            // Each watcher is attached before its field's initial setText, so it also sees the
            // prefilled value.
            quantityEdit.addTextChangedListener(new PriceTextWatcher(this));
            // A zero quantity or discount leaves the field empty rather than showing 0.
            if(element.quantity != 0){
                quantityEdit.setText(TextFormat.toPlainNumber(element.quantity));
            }
            discountEdit = (EditText) root.findViewById(R.id.et_logic_inventory_product_item_value_3);
            discountEdit.addTextChangedListener(new QuantityTextWatcher(this));
            if(element.discount != 0){
                discountEdit.setText(TextFormat.toPlainNumber(element.discount));
            }
            
            // When type equals the fixed value, both the separator and the discount row are
            // hidden. type must be non-null here.
            root.findViewById(R.id.v_logic_inventory_product_item_3).setVisibility(element.type.equals("出库") ? View.GONE : View.VISIBLE);
            root.findViewById(R.id.rl_logic_inventory_product_item_3).setVisibility(!element.type.equals("出库") ? View.VISIBLE : View.GONE);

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
                    // Empty fields keep the previous value; non-numeric text, such as a lone ".",
                    // keeps the dialog open so the value can be corrected.
                    try {
                        // Fields are parsed in order and each is written as soon as it parses. A
                        // bad quantity after a good price therefore still leaves the new price on
                        // the element.
                        if(!StringUtils.isNullOrEmpty(priceEdit.getText().toString())){
                            element.price = Double.valueOf(priceEdit.getText().toString());
                        }
                        if(!StringUtils.isNullOrEmpty(quantityEdit.getText().toString())){
                            element.quantity = Double.valueOf(quantityEdit.getText().toString());
                        }
                        if(!StringUtils.isNullOrEmpty(discountEdit.getText().toString())){
                            // A hidden discount row still holds its prefilled value, which is
                            // parsed here as well.
                            element.discount = Double.valueOf(discountEdit.getText().toString());
                        }
                    } catch (NumberFormatException e) {
                        return;
                    }
                    // Example: price 12.5, quantity 4, discount 5 gives total 45; the -1 "no
                    // price" marker counts as 0.
                    element.total =  (element.price == -1 ? 0.0 : element.price) * element.quantity - element.discount;
                    // The row shows the confirmed values as createView formats them.
                    element.priceView.setText(element.price == -1 ? "" : TextFormat.toPlainNumber(element.price));
                    element.quantityView.setText(element.quantity == 0 ? "" : TextFormat.toPlainNumber(element.quantity));
                    element.amountView.setText(MessageFormat.format(getString(R.string.order_main_price), TextFormat.formatMoney(element.total)));
                    // The listener runs after the row already shows the new values.
                    if (element.editListener != null) {
                        element.editListener.onEdited();
                    }
                    break;
                // Cancel, or any other click, just closes the dialog without touching the element.
                default:
                    break;
            }
            dismiss();
        }

    }

    /**
     * Called with no arguments after a confirmed edit; read the new values through the element's
     * getters.
     */
    public interface OnEditListener {
        void onEdited();
    }

    /**
     * Callback type stored by setRemoveListener.
     */
    public interface OnRemoveListener {
        void onRemoved();
    }
}
