/*
 * Scanner dialog that, once a barcode is decoded, closes itself and looks up local products whose
 * barcode equals the scanned text. It hands any matches to the picker element and otherwise shows
 * a toast.
 */
package com.prirator.abizbest.app.logic.phone.inventory;

import android.os.Bundle;

import com.prirator.abizbest.app.SessionManager;
import com.prirator.abizbest.app.data.product.ProductListItem;
import com.prirator.abizbest.app.moblie.R;
import com.prirator.support.v1.database.Client;
import com.prirator.support.v1.util.ToastUtils;
import com.google.zxing.Result;
import com.google.zxing.client.android.CaptureDialogFragment;

public class BarcodeScanDialog extends CaptureDialogFragment {
    final ProductPickerElement element;

    /**
     * With no element, as with this no-argument constructor, a decode only dismisses the dialog.
     */
    public BarcodeScanDialog() {
        this.element = null;
    }

    BarcodeScanDialog(ProductPickerElement element) {
        this.element = element;
    }

    @Override
    public void handleDecode(Result rawResult, Bundle bundle) {
        super.handleDecode(rawResult, bundle);

        dismiss();
        if (element == null) {
            return;
        }
        // Look up local products by the scanned barcode
        Client client = SessionManager.INSTANCE.getSession().getDbClient();
        element.items = client.getList(ProductListItem.class, "proBarcode = ?", "", rawResult.getText());
        // A null list and an empty list both count as no match and lead to the toast.
        if (element.items != null && element.items.size() != 0) {
            element.notifySelected(element.items);
        } else {
            ToastUtils.createOnTop(getActivity(), R.string.inventory_warehouse_qrcode_fail);
        }
    }
}
