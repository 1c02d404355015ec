/*
 * Builds and sends a warehouse-enter bill. execute copies the form state of a
 * WarehouseEnterEditFragment into its shared enterData object, fills address and supplier details
 * from the local database, then posts enterData through the synchronous service API under
 * requestKey. call simply delegates to execute, so the ApiCall runner and direct callers take the
 * same path. Because enterData belongs to the fragment, every run overwrites the fields set by the
 * one before.
 */
package com.prirator.abizbest.app.logic.phone.inventory.fragment;

import com.prirator.abizbest.api.Api;
import com.prirator.abizbest.api.ApiCall;
import com.prirator.abizbest.api.ApiException;
import com.prirator.abizbest.api.json.AddInventoryWarehouseEnterResult;
import com.prirator.abizbest.app.SessionManager;
import com.prirator.abizbest.app.data.supplier.SupplierItem;
import com.prirator.abizbest.app.db.InfoDeliveryAddress;
import com.prirator.abizbest.app.db.SupplierContracter;
import com.prirator.abizbest.app.logic.phone.inventory.AddressPickerElement;
import com.prirator.abizbest.app.logic.phone.inventory.RemarksEditElement;
import com.prirator.abizbest.app.logic.phone.inventory.SupplierPickerElement;
import com.prirator.support.v1.database.Client;
import com.prirator.support.v1.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

class EnterRequest implements ApiCall<AddInventoryWarehouseEnterResult> {

    final WarehouseEnterEditFragment fragment;
    final RemarksEditElement remarksElement;
    final AddressPickerElement addressElement;
    final SupplierPickerElement supplierElement;
    /**
     * Passed unchanged as the first argument of addInventoryWarehouseEnter.
     */
    final String requestKey;

    EnterRequest(WarehouseEnterEditFragment fragment, RemarksEditElement remarksElement, AddressPickerElement addressElement, SupplierPickerElement supplierElement, String requestKey) {
        this.fragment = fragment;
        this.remarksElement = remarksElement;
        this.addressElement = addressElement;
        this.supplierElement = supplierElement;
        this.requestKey = requestKey;
    }

    @Override
    public AddInventoryWarehouseEnterResult call(Api api) throws ApiException {
        return execute(api);
    }

    public AddInventoryWarehouseEnterResult execute(Api api) throws ApiException {
        fragment.enterData.setEnterDate(fragment.enterDateItem.getDate());
        // The selected type's label is parsed as the numeric enter type; a label such as "3"
        // becomes 3, and a non-numeric label throws NumberFormatException.
        fragment.enterData.setEnterType(Integer.valueOf(fragment.enterTypeItem.getSelected().getLabel()));
        fragment.enterData.setRemarks(remarksElement.getRemarks());

        // The product list is rebuilt from productEntries on each run, so a retried submit does
        // not send products twice; their order follows the map's iteration order.
        fragment.enterData.setProdList(new ArrayList<>());
        for (WarehouseEnterEditFragment.ProductEntry entry : fragment.productEntries.values()) {
            fragment.enterData.getProdList().add(entry.productInfo);
        }
        Client client = SessionManager.INSTANCE.getSession().getDbClient();

        // The selected address item's code is parsed as the long id of a locally stored
        // InfoDeliveryAddress, whose receiver fields become the enter address.
        InfoDeliveryAddress address = client.get(InfoDeliveryAddress.class, Long.valueOf(addressElement.getSelectedItem().getCode()));
        fragment.enterData.setEnterAddress(address.getReceiverAddress());
        fragment.enterData.setEnterProvinceCode(address.getReceiverProvinceCode());
        fragment.enterData.setEnterProvinceText(address.getReceiverProvinceText());
        fragment.enterData.setEnterCityCode(address.getReceiverCityCode());
        fragment.enterData.setEnterCityText(address.getReceiverCityText());
        // Supplier fields are filled only when a supplier code is chosen; with none, enterData
        // keeps whatever supplier values it already holds.
        if (!StringUtils.isNullOrEmpty(supplierElement.getCode2())) {
            SupplierItem si = client.get(SupplierItem.class, "a.code=?", supplierElement.getCode2());
            fragment.enterData.setSupplierNo(si.getCode());
            fragment.enterData.setSupplierName(si.getName());
            fragment.enterData.setSupplierContacterName(si.getContacterName());
            fragment.enterData.setSupplierEmail(si.getEmail());
            fragment.enterData.setSupplierMobie(si.getMobie());
            fragment.enterData.setSupplierTelCountryNo(si.getTelCountryNo());
            fragment.enterData.setSupplierTelNo(si.getTelNo());
            fragment.enterData.setSupplierFaxCountryNo(si.getFaxCountryNo());
            fragment.enterData.setSupplierFaxNo(si.getFaxNo());

            // the first main contact's phone and fax replace the supplier's own
            List<SupplierContracter> contracters = client.getList(SupplierContracter.class,
                    "supplierCode = ? and isDeleted = 0", "", si.getCode());
            for (SupplierContracter c : contracters) {
                if (c.isMain()) {
                    fragment.enterData.setSupplierTelCountryNo(c.getTelCountryNo());
                    fragment.enterData.setSupplierTelNo(c.getTelNo());
                    fragment.enterData.setSupplierFaxCountryNo(c.getFaxCountryNo());
                    fragment.enterData.setSupplierFaxNo(c.getFaxNo());
                    break;
                }
            }
        }
        // The service result is returned unchanged, without checking its return code.
        return api
                .createSyncApi(Api.ServiceApi.class)
                .addInventoryWarehouseEnter(requestKey, fragment.enterData);
    }
}
