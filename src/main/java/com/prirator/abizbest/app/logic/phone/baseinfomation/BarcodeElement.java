/*
 * Adds a scan button to a text input row. A click opens a capture dialog through the fragment
 * manager passed to the constructor, and the decoded text is written into the row's edit text.
 */
package com.prirator.abizbest.app.logic.phone.baseinfomation;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.zxing.Result;
import com.google.zxing.client.android.CaptureDialogFragment;
import com.prirator.abizbest.app.moblie.R;
import com.prirator.abizbest.app.ui.TextInputElement;

/**
 * A text row for the barcode, with a button that scans it into the row.
 */
public class BarcodeElement extends TextInputElement implements View.OnClickListener {

    private final FragmentManager fragmentManager;

    public BarcodeElement(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public View onRender(LayoutInflater inflater, ViewGroup container) {
        // The super row must be a ViewGroup for this cast. The button is inflated without
        // attaching and then added, so it comes after the row's own children.
        ViewGroup view = (ViewGroup) super.onRender(inflater, container);
        View scanButton = inflater.inflate(R.layout.element_barcode_scan_button, view, false);
        scanButton.setOnClickListener(this);
        view.addView(scanButton);
        return view;
    }

    @Override
    public void onClick(View v) {
        ScanDialog dialog = new ScanDialog();
        // The element is held in a plain field, not in the fragment's arguments. A dialog rebuilt
        // by the framework therefore has no element, which handleDecode checks for.
        dialog.element = this;
        dialog.show(fragmentManager, null);
    }

    /**
     * Puts the decoded text into the row and closes.
     */
    public static class ScanDialog extends CaptureDialogFragment {
        BarcodeElement element;

        @Override
        public void handleDecode(Result result, Bundle bundle) {
            super.handleDecode(result, bundle);
            // The dialog closes before the text is set. If the dialog has no element, the decoded
            // text is dropped.
            dismiss();
            if (element == null) {
                return;
            }
            element.editText.setText(result.getText());
        }
    }
}
