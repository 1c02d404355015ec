/*
 * List row for choosing a supplier. Tapping the row opens a full-screen SupplierPickerDialog with
 * a checkable supplier adapter, and confirming copies the first selected supplier's code and name
 * into the element and into the row's text. The dialog follows the same pattern as the product
 * picker: adapter changes pass through a PublishSubject that SupplierPickerObserver watches on the
 * main thread, and confirm starts disabled. Title, hint and name are applied when the row view is
 * created; only setHint also updates a view that already exists.
 */
package com.prirator.abizbest.app.logic.phone.inventory;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.prirator.abizbest.app.data.supplier.SupplierListItem;
import com.prirator.abizbest.app.logic.phone.home.adapter.SupplierAdapter;
import com.prirator.abizbest.app.moblie.R;
import com.prirator.support.v1.util.StringUtils;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;
import sunset.gitcore.android.ui.ListItem;

public class SupplierPickerElement extends ListItem implements View.OnClickListener {

    private FragmentManager fragmentManager;

    private String title;
    private String hint;
    private String name;
    /**
     * Set only by showSupplier, since there is no setter for it, so a code exists only after a
     * pick.
     */
    private String code;

    private TextView titleView;
    private TextView textView;

    public SupplierPickerElement(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * Only the first item is used, so picking suppliers A and B stores A. An empty list keeps the
     * previous code and name, and textView must already exist from createView.
     */
    private void showSupplier(List<SupplierListItem> list) {
        if (list.size() > 0) {
            code = list.get(0).getCode();
            name = list.get(0).getName();
            textView.setText(name);
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.logic_inventory_supplier_picker,
                container,
                false);
        view.setOnClickListener(this);

        titleView = (TextView) view.findViewById(R.id.tv_logic_inventory_supplier_picker_title);
        // Null or empty values become empty text.
        titleView.setText(StringUtils.isNullOrEmpty(title) ? "" : title);
        textView = (TextView) view.findViewById(R.id.tv_logic_inventory_supplier_picker_text);
        textView.setText(StringUtils.isNullOrEmpty(name) ? "" : name);
        textView.setHint(StringUtils.isNullOrEmpty(hint) ? "" : hint);

        return view;
    }

    public String getTitle() {
        return title;
    }

    public SupplierPickerElement setTitle(String title) {
        this.title = title;
        return this;
    }

    public SupplierPickerElement setHint(String hint) {
        this.hint = hint;
        // textView is null until createView runs; createView then applies the stored hint itself.
        if (textView != null) {
            textView.setHint(StringUtils.isNullOrEmpty(hint) ? "" : hint);
        }
        return this;
    }

    public String getCode2() {
        return code;
    }

    public String getName2() {
        return name;
    }

    /**
     * Does not refresh a view that already exists; the name shows when createView next runs.
     */
    public SupplierPickerElement setName(String name) {
        this.name = name;
        return this;
    }

    @Override
    public void onClick(View v) {
        SupplierPickerDialog dialog = new SupplierPickerDialog();
        // The element is passed to the new dialog through a field, and the confirm button calls
        // showSupplier on it.
        dialog.element = this;
        dialog.show(fragmentManager, null);
    }

    public static class SupplierPickerDialog extends DialogFragment implements View.OnClickListener {

        SupplierPickerElement element;

        Button confirmButton;

        SupplierAdapter adapter;

        /**
         * Carries the adapter on each data change and is watched on the main thread to update the
         * confirm button.
         */
        PublishSubject<SupplierAdapter> selectionSubject = PublishSubject.create();

        public SupplierPickerDialog() {
            setStyle(STYLE_NORMAL, R.style.fullscreen_background_dialog);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.logic_inventory_supplier_picker_dialog, container, false);

            confirmButton = (Button) view.findViewById(R.id.btn_logic_inventory_supplier_picker_confirm);
            confirmButton.setOnClickListener(this);
            confirmButton.setEnabled(false);
            confirmButton.setText(getString(R.string.inventory_confrim_1));

            // The subscription is made before the adapter is created, so the first change already
            // reaches the observer.
            selectionSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(new SupplierPickerObserver(this));

            adapter = new SupplierAdapter(getActivity());
            adapter.registerDataSetObserver(new SupplierPickerDataObserver(this));
            adapter.setCheckedMode(true);

            SupplierPickerListFragment productFragment = new SupplierPickerListFragment(this);

            getChildFragmentManager().beginTransaction()
                    .add(R.id.layout_body, productFragment, "")
                    .commit();

            return view;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_logic_inventory_supplier_picker_confirm:
                    // Passes all checked suppliers, of which showSupplier keeps only the first.
                    element.showSupplier(adapter.getSelectedItems());
                    break;
            }
            // Every click closes the dialog, and confirm applies the selection first.
            dismiss();
        }

    }

}
