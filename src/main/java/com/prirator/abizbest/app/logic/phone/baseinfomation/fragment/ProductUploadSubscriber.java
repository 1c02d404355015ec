/*
 * Acts as the observer of the product upload task. The reply's product model is copied field by
 * field into a local Product. The optional warehouse model goes into a ProductInventory tied to
 * the same product number. Both are written with insertOrReplace, and progress dialogs close first
 * on every path.
 */
package com.prirator.abizbest.app.logic.phone.baseinfomation.fragment;

import android.app.Activity;

import com.prirator.abizbest.api.json.AddProductResult;
import com.prirator.abizbest.app.AppSession;
import com.prirator.abizbest.app.db.Product;
import com.prirator.abizbest.app.db.ProductInventory;
import com.prirator.abizbest.app.moblie.R;
import com.prirator.abizbest.common.DialogHelper;
import com.prirator.support.v1.database.Client;
import com.prirator.support.v1.net.Connectivities;
import com.prirator.support.v1.util.ToastUtils;

import sunset.gitcore.android.observable.BaseSubscriber;

/**
 * Handles the server reply to a new product: on success the product and its stock row are stored
 * locally and the screen closes; every failure re-enables OK so the user can retry.
 */
class ProductUploadSubscriber extends BaseSubscriber<AddProductResult> {
    final ProductEditFragment fragment;
    final AppSession session;

    ProductUploadSubscriber(ProductEditFragment fragment, AppSession session) {
        this.fragment = fragment;
        this.session = session;
    }

    @Override
    public void onError(Throwable e) {
        fragment.okButton.setEnabled(true);
        DialogHelper.getInstance().dismissDialogs();
        // Connectivity is checked at the moment of the error, so a lost connection gets its own
        // toast and any other failure gets the general one.
        if (!Connectivities.isConnected(fragment.getActivity())) {
            ToastUtils.createByDefault(fragment.getActivity(), R.string.tip_no_network);
        } else {
            ToastUtils.createByDefault(fragment.getActivity(), R.string.warehouse_tracking_enter_input_fail);
        }
    }

    @Override
    public void onNext(AddProductResult result) {
        DialogHelper.getInstance().dismissDialogs();
        // The keyboard is hidden before the reply is judged, so it is hidden after a refusal as
        // well.
        DialogHelper.hideKeyboard(fragment.getActivity());

        // As with the stock bills, "1" is a refusal and any other code a success.
        if ("1".equals(result.getRetCode())) {
            ToastUtils.createByDefault(fragment.getActivity(), R.string.warehouse_tracking_enter_input_fail);
            // The form stays open with its input, so OK can be pressed again.
            fragment.okButton.setEnabled(true);
            return;
        }

        Client db = session.getDatabase();
        AddProductResult.ProductInfo model = result.getProdModel();
        Product product = new Product();
        product.setId(model.getId());
        // The local code is the server's product number, and the custom number the user typed
        // becomes the display code.
        product.setCode(model.getProdNo());
        product.setDisplayCode(model.getProdCustomNo());
        product.setName(model.getProdName());
        product.setProBarcode(model.getProBarcode());
        product.setCategoryCode(model.getFkCatCode());
        product.setReferencePrice(model.getReferencePrice());
        product.setUnit(model.getUnit());
        product.setDescription(model.getDescItem());
        product.setRemarks(model.getRemarks());
        db.insertOrReplace(product);

        AddProductResult.ProductInventoryInfo stock = result.getWarehouseModel();
        // Without a warehouse model no stock row is written, yet the product is still saved and
        // the screen still closes.
        if (stock != null) {
            ProductInventory inventory = new ProductInventory();
            inventory.setId(stock.getId());
            inventory.setProductCode(model.getProdNo());
            // Beginning and current stock both start from the original quantity: 12 gives 12 and
            // 12, and null gives 0 and 0.
            inventory.setBeginningQuantity(valueOf(stock.getOriginalQuantity(), 0));
            inventory.setCurrentQuantity(valueOf(stock.getOriginalQuantity(), 0));
            inventory.setOriginalUnitPrice(valueOf(stock.getOriginalUnitPrice(), 0));
            // -1 is how the lists read "no limit".
            inventory.setMinQuantity(valueOf(stock.getLowerQuantity(), -1));
            // A reply without an upper quantity gives -1 here, while a missing price gives 0.
            inventory.setMaxQuantity(valueOf(stock.getUpperQuantity(), -1));
            db.insertOrReplace(inventory);
        }

        // The result is set before finish, so the caller sees RESULT_OK.
        fragment.getActivity().setResult(Activity.RESULT_OK);
        fragment.getActivity().finish();
        ToastUtils.createByDefault(fragment.getActivity(), R.string.warehouse_tracking_enter_input_suc);
    }

    /**
     * Unboxes a nullable Double and uses the fallback for null: valueOf(null, -1) is -1.0 and
     * valueOf(3.5, -1) is 3.5.
     */
    private static double valueOf(Double value, double empty) {
        return value == null ? empty : value;
    }
}
