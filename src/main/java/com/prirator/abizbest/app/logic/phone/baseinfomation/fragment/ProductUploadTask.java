/*
 * Builds the add-product request from the product form's elements and sends it through the service
 * API under the session user's id. The constructor writes into the fragment's productData object,
 * and call sends that same object.
 */
package com.prirator.abizbest.app.logic.phone.baseinfomation.fragment;

import com.prirator.abizbest.api.Api;
import com.prirator.abizbest.api.ApiCall;
import com.prirator.abizbest.api.ApiException;
import com.prirator.abizbest.api.json.AddProductData;
import com.prirator.abizbest.api.json.AddProductResult;
import com.prirator.abizbest.app.AppSession;

/**
 * Sends the new product to the server. The form is read when the task is made, on the main
 * thread; the request runs later on a background thread.
 */
class ProductUploadTask implements ApiCall<AddProductResult> {
    final ProductEditFragment fragment;
    final AppSession session;

    ProductUploadTask(ProductEditFragment fragment, AppSession session) {
        this.fragment = fragment;
        this.session = session;

        // The fragment's productData is written in place, not copied, so a second task overwrites
        // the values the first one wrote.
        AddProductData data = fragment.productData;
        data.setProdName(fragment.nameCodeElement.getName());
        data.setProdCustomNo(fragment.nameCodeElement.getCode());
        // The unit picker must have a selection here, because getSelected() is dereferenced
        // without a null check.
        data.setUnit(fragment.unitPicker.getSelected().getText());
        // The category is optional.
        data.setFkCatCode(fragment.categoryPicker.getSelectedItem() == null ? null
                : fragment.categoryPicker.getSelectedItem().getCode());
        data.setDescItem(fragment.modelElement.getText());
        data.setProBarcode(fragment.barcodeElement.getText());
        data.setReferencePrice(fragment.priceElement.getValue());
        data.setOriginalQuantity(fragment.initialStockElement.getValue());
        data.setOriginalUnitPrice(fragment.initialPriceElement.getValue());
        data.setLowerQuantity(fragment.stockLowerElement.getValue());
        data.setUpperQuantity(fragment.stockUpperElement.getValue());
        data.setRemarks(fragment.remarkElement.getText());
    }

    @Override
    public AddProductResult call(Api api) throws ApiException {
        // This is a blocking call on the calling thread. It returns the server's reply, or the
        // ApiException it throws passes up to the observer.
        return api.createSyncApi(Api.ServiceApi.class)
                .addProduct(session.getUser().getUserId(), fragment.productData);
    }
}
