package com.prirator.abizbest.app.logic.phone.baseinfomation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.common.eventbus.Subscribe;
import com.prirator.abizbest.api.json.GetProductCodeResult;
import com.prirator.abizbest.app.moblie.R;

import sunset.gitcore.android.ui.FrameworkElement;

/**
 * The product's name and code, the two required rows at the top of the product form.
 */
public class NameCodeElement extends FrameworkElement {

    /**
     * Hints default to empty and are applied only in onRender, so set them before rendering.
     */
    private String nameHint = "";
    private String codeHint = "";
    EditText nameEdit;
    EditText codeEdit;

    public NameCodeElement setNameHint(String nameHint) {
        this.nameHint = nameHint;
        return this;
    }

    public NameCodeElement setCodeHint(String codeHint) {
        this.codeHint = codeHint;
        return this;
    }

    /**
     * Before rendering, both getters return an empty string, never null.
     */
    public String getName() {
        return nameEdit == null ? "" : nameEdit.getText().toString();
    }

    public String getCode() {
        return codeEdit == null ? "" : codeEdit.getText().toString();
    }

    /**
     * The server's suggested code, posted on the event bus; it fills the code only while the user
     * has typed none.
     */
    @Subscribe
    public void onProductCode(GetProductCodeResult result) {
        // A null suggestion, or one arriving before render, is ignored; a code the user typed is
        // never overwritten.
        if (codeEdit != null && codeEdit.length() == 0 && result.getProdCustomNo() != null) {
            codeEdit.setText(result.getProdCustomNo());
        }
    }

    @Override
    public View onRender(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.element_name_code, container, false);
        nameEdit = (EditText) view.findViewById(R.id.et_element_name_code_name);
        nameEdit.setHint(nameHint);
        codeEdit = (EditText) view.findViewById(R.id.et_element_name_code_code);
        codeEdit.setHint(codeHint);
        return view;
    }
}
