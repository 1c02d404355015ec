/*
 * Builds the upload payload from the input fragment's fields and sends it synchronously through
 * the service API. The payload is stored on the fragment as uploadData so that
 * PutActualNumObserver can copy the same values onto the product after a successful upload.
 */
package com.prirator.abizbest.app.logic.phone.inventory.fragment;

import com.prirator.abizbest.api.Api;
import com.prirator.abizbest.api.ApiCall;
import com.prirator.abizbest.api.ApiException;
import com.prirator.abizbest.api.json.PutActualNumData;
import com.prirator.abizbest.api.json.PutActualNumResult;

/**
 * The api call implementation of setting actual goods count.
 *
 */
class PutActualNumTask implements ApiCall {
    final WarehouseTrackingEnterInputFragment fragment;
    final String inventoryNo;

    PutActualNumTask(WarehouseTrackingEnterInputFragment fragment, String inventoryNo) {
        this.fragment = fragment;
        this.inventoryNo = inventoryNo;
    }

    @Override
    public Object call(Api api) throws ApiException {
        return putActualNum(api);
    }

    /**
     * Uploads the actual goods count.
     *
     * @param api
     *            The api instance.
     *
     * @return The upload result.
     * @throws ApiException
     *             If upload failed.
     */
    public PutActualNumResult putActualNum(Api api) throws ApiException {
        // A new payload is created on each call, replacing any earlier one on the fragment.
        fragment.uploadData = new PutActualNumData();

        // If the field is empty or not a number, Double.valueOf throws NumberFormatException,
        // which is not an ApiException and so escapes this method's declared exception.
        fragment.uploadData
                .setActualNum(Double.valueOf(fragment.actualNumEdit.getText().toString()));
        // The system count, check number and product number come from the product being edited.
        // Only the count and the remark come from user input.
        fragment.uploadData.setSystemNum(fragment.productItem.getSystemNum());
        fragment.uploadData.setCheckNo(fragment.productItem.getCheckNo());
        fragment.uploadData.setRemark(fragment.remarkEdit.getText().toString());
        fragment.uploadData.setProdNo(fragment.productItem.getProdNo());

        // This is a blocking call that runs on whichever thread invokes call().
        return api.createSyncApi(Api.ServiceApi.class)
                .putInventoryActualNum(inventoryNo, fragment.uploadData);
    }
}
