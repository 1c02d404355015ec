/*
 * List row that offers two ways to pick products: a manual button opens a full-screen picker
 * dialog, and a scan button opens a barcode scanner. Both paths end in notifySelected, which hands
 * a product list to the ListCallback set through setListener. Inside the manual dialog, changes to
 * the product adapter's data set are pushed into a PublishSubject and observed on the main thread
 * to enable and relabel the confirm button. ProductQrCodeDialog shows a single product's barcode
 * and writes edited price, quantity and deduction values into a ProductSelection.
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

import com.prirator.abizbest.api.json.AddInventoryWarehouseData;
import com.prirator.abizbest.app.element.NullItem.ListCallback;
import com.prirator.abizbest.app.data.product.ProductListItem;
import com.prirator.abizbest.app.logic.phone.home.adapter.ProductAdapter;
import com.prirator.abizbest.app.moblie.R;
import com.prirator.support.v1.util.StringUtils;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;
import sunset.gitcore.android.ui.ListItem;

public class ProductPickerElement extends ListItem implements View.OnClickListener {

    /**
     * Used to show both the manual picker dialog and the scanner.
     */
    private FragmentManager fragmentManager;

    /**
     * Receives the picked products; while it is null, notifySelected does nothing.
     */
    private ListCallback<ProductListItem> listener;

    private Button manualButton;
    private Button qrCodeButton;

    public ProductPickerElement(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    private void showManualPicker() {
        ProductPickerDialog dialog = new ProductPickerDialog();
        // The dialog gets its element through a field after construction, and its confirm handler
        // relies on that field.
        dialog.element = this;
        dialog.show(fragmentManager, null);
    }

    /**
     * Filled by BarcodeScanDialog with the products whose barcode matched the scan.
     */
    List<ProductListItem> items;

    private void showQrCodePicker() {
        // Passing this element lets the scanner fill items and call notifySelected.
        new BarcodeScanDialog(this).show(fragmentManager, null);
    }

    /**
     * Called both by the manual dialog's confirm button and by the barcode scanner on a match.
     */
    void notifySelected(List<ProductListItem> selected) {
        if (listener != null) {
            listener.onList(selected);
        }
    }

    /**
     * Returns this so the call can be chained while the row is being built.
     */
    public ProductPickerElement setListener(ListCallback<ProductListItem> listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.logic_inventory_product_picker, container, false);

        manualButton = (Button) view.findViewById(R.id.btn_logic_product_picker_manaul);
        // Both buttons share this element as their click listener, and onClick tells them apart by
        // view id.
        manualButton.setOnClickListener(this);

        qrCodeButton = (Button) view.findViewById(R.id.btn_logic_product_picker_qrcode);
        qrCodeButton.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other id fall through and are ignored.
        switch (v.getId()) {
            case R.id.btn_logic_product_picker_manaul:
                showManualPicker();
                break;
            case R.id.btn_logic_product_picker_qrcode:
                showQrCodePicker();
                break;
        }
    }

    /**
     * Pairs a product with its editable warehouse info. ProductQrCodeDialog reads both values
     * while it builds its view, so both must be set before it is shown.
     */
    public static class ProductSelection {
        private ProductListItem product;
        private AddInventoryWarehouseData.ProductInfo productInfo;

        public ProductListItem getProduct() {
            return product;
        }

        public void setProduct(ProductListItem product) {
            this.product = product;
        }

        public AddInventoryWarehouseData.ProductInfo getProductInfo() {
            return productInfo;
        }

        public void setProductInfo(AddInventoryWarehouseData.ProductInfo productInfo) {
            this.productInfo = productInfo;
        }
    }

    /**
     * Confirm hands the selection to notifySelected on the element it is given. Confirm starts
     * disabled until the adapter reports a non-empty checked selection.
     */
    public static class ProductPickerDialog extends DialogFragment implements View.OnClickListener {

        /**
         * Assigned by showManualPicker before the dialog is shown.
         */
        ProductPickerElement element;

        Button confirmButton;

        ProductAdapter adapter;

        /**
         * AdapterChangeObserver pushes the adapter into this subject on every data change, and
         * SelectionCountObserver receives it on the main thread.
         */
        PublishSubject<ProductAdapter> selectionSubject = PublishSubject.create();

        public ProductPickerDialog() {
            setStyle(STYLE_NORMAL, R.style.fullscreen_background_dialog);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.logic_inventory_product_picker_dialog, container, false);

            confirmButton = (Button) view.findViewById(R.id.btn_logic_inventory_product_picker_confirm);
            confirmButton.setOnClickListener(this);
            confirmButton.setEnabled(false);
            // This first label uses the plain confirm text. Later labels come from
            // SelectionCountObserver, which fills a count into another string.
            confirmButton.setText(getString(R.string.inventory_confrim_1));

            // The subscription is made before the adapter exists and before anything can emit, so
            // no early change is missed by this hot subject.
            selectionSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(new SelectionCountObserver(this));

            adapter = new ProductAdapter(getActivity());
            // Each data-set change of the adapter is forwarded into selectionSubject.
            adapter.registerDataSetObserver(new AdapterChangeObserver(this));
            adapter.setCheckedMode(true);

            ProductListFragment productFragment = new ProductListFragment(this);

            // The list is added through the child fragment manager, so it lives within this
            // dialog.
            getChildFragmentManager().beginTransaction()
                    .add(R.id.layout_body, productFragment, "")
                    .commit();

            return view;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_logic_inventory_product_picker_confirm:
                    // Hands over the rows checked in the adapter.
                    element.notifySelected(adapter.getSelectedItems());
                    break;
            }
            // Runs for every click, so confirm notifies first and then closes.
            dismiss();
        }

    }

    /**
     * Edits one ProductSelection. It shows the product name and, when present, the barcode, and it
     * prefills the price, quantity and deduction fields. On confirm it writes the parsed values
     * back into the selection's product info. setSelection must be called before the view is
     * created.
     */
    public static class ProductQrCodeDialog extends DialogFragment implements View.OnClickListener {

        private TextView titleView;

        private Button confirmButton;
        private Button cancelButton;

        private View qrContainer;
        private TextView barcodeView;

        private EditText priceInput;
        private EditText quantityInput;
        private EditText deductInput;

        private ProductSelection selection;

        public ProductQrCodeDialog() {
            setStyle(STYLE_NORMAL, R.style.custom_alert_dialog);
        }

        public void setSelection(ProductSelection selection) {
            this.selection = selection;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.logic_inventory_product_picker_qrcode_dialog,
                    container,
                    false);

            titleView = (TextView) view.findViewById(com.prirator.support.v1.R.id.title);
            titleView.setText(selection.getProduct().getName());

            qrContainer = view.findViewById(R.id.rl_logic_inventory_product_qrcode);
            // The barcode section is hidden when the product has no barcode or an empty one.
            if (!StringUtils.isNullOrEmpty(selection.getProduct().getProBarcode())) {
                qrContainer.setVisibility(View.VISIBLE);
                barcodeView = (TextView) view.findViewById(R.id.tv_logic_inventory_product_qrcode);
                barcodeView.setText(selection.getProduct().getProBarcode());
            } else {
                qrContainer.setVisibility(View.GONE);
            }

            priceInput = (EditText) view.findViewById(R.id.et_logic_inventory_product_item_value_1);
            // A value of exactly 0.0 leaves the field empty; any other value is shown as text, so
            // a unit price of 12.5 appears as "12.5".
            if (selection.getProductInfo().getUnitPrice() != 0.0) {
                priceInput.setText(String.valueOf(selection.getProductInfo().getUnitPrice()));
            }
            quantityInput = (EditText) view.findViewById(R.id.et_logic_inventory_product_item_value_2);
            if (selection.getProductInfo().getQuantity() != 0.0) {
                quantityInput.setText(String.valueOf(selection.getProductInfo().getQuantity()));
            }
            deductInput = (EditText) view.findViewById(R.id.et_logic_inventory_product_item_value_3);
            if (selection.getProductInfo().getDeductAmount() != 0.0) {
                deductInput.setText(String.valueOf(selection.getProductInfo().getDeductAmount()));
            }

            confirmButton = (Button) view.findViewById(R.id.confirm_btn);
            confirmButton.setOnClickListener(this);
            cancelButton = (Button) view.findViewById(R.id.cancel_btn);
            cancelButton.setOnClickListener(this);

            return view;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.confirm_btn:
                    // Only non-empty inputs overwrite the product info
                    try {
                        if (!StringUtils.isNullOrEmpty(priceInput.getText().toString())) {
                            // Fields are written one at a time. If the price parses but the
                            // quantity does not, the new price is already stored while the dialog
                            // stays open.
                            selection.getProductInfo().setUnitPrice(Double.valueOf(priceInput.getText().toString()));
                        }
                        if (!StringUtils.isNullOrEmpty(quantityInput.getText().toString())) {
                            selection.getProductInfo().setQuantity(Double.valueOf(quantityInput.getText().toString()));
                        }
                        if (!StringUtils.isNullOrEmpty(deductInput.getText().toString())) {
                            selection.getProductInfo().setDeductAmount(Double.valueOf(deductInput.getText().toString()));
                        }
                    } catch (NumberFormatException e) {
                        // Keep the dialog open so the value can be corrected.
                        return;
                    }
                    // Reached only when every filled-in field parsed, so the dialog then closes.
                    break;
            }
            dismiss();
        }
    }
}
