/*
 * Builds and sends a warehouse-out bill from the state of a WarehouseOutEditFragment. execute
 * writes date, type and product rows into the fragment's shared outData, then fills recipient
 * fields that depend on outType: department and person, customer and its first contact, or
 * supplier and its main contact. Remarks and reason are added last, before outData goes to the
 * synchronous service API under billNo. call delegates to execute.
 */
package com.prirator.abizbest.app.logic.phone.inventory.fragment;

import com.prirator.abizbest.api.Api;
import com.prirator.abizbest.api.ApiCall;
import com.prirator.abizbest.api.ApiException;
import com.prirator.abizbest.api.json.AddInventoryWarehouseOutResult;
import com.prirator.abizbest.app.SessionManager;
import com.prirator.abizbest.app.data.inventory.CustomerContacterItem;
import com.prirator.abizbest.app.data.supplier.SupplierItem;
import com.prirator.abizbest.app.db.SupplierContracter;
import com.prirator.abizbest.app.logic.phone.shared.SelectableItem;
import com.prirator.support.v1.database.Client;

import java.util.ArrayList;
import java.util.List;

class OutRequest implements ApiCall<AddInventoryWarehouseOutResult> {

    final WarehouseOutEditFragment fragment;
    final String outType;
    /**
     * Passed unchanged as the first argument of addInventoryWarehouseOut.
     */
    final String billNo;

    OutRequest(WarehouseOutEditFragment fragment, String outType, String billNo) {
        this.fragment = fragment;
        this.outType = outType;
        this.billNo = billNo;
    }

    @Override
    public AddInventoryWarehouseOutResult call(Api api) throws ApiException {
        return execute(api);
    }

    public AddInventoryWarehouseOutResult execute(Api api) throws ApiException {
        Client client = SessionManager.INSTANCE.getSession().getDbClient();
        fragment.outData.setOutDate(fragment.dateElement.getDate());
        // The type stored in outData comes from the type element's label, while the branch below
        // tests the outType field; the two are separate inputs.
        fragment.outData.setOutType(Integer.valueOf(fragment.typeElement.getSelected().getLabel()));

        // The product list is rebuilt on each run so a resubmit does not repeat rows.
        fragment.outData.setProdList(new ArrayList<>());
        for (WarehouseOutEditFragment.ProductRow row : fragment.items.values()) {
            // Current quantity, price and discount are read from each row's element; the -1 that
            // OutProductLoadListener stores for a missing reference price is sent as 0.0.
            row.productInfo.setQuantity(Double.valueOf(row.itemElement.getQuantity()));
            row.productInfo.setUnitPrice(row.itemElement.getPrice() == -1 ? 0.0 : row.itemElement.getPrice());
            row.productInfo.setDeductAmount(Double.valueOf(row.itemElement.getDiscount()));
            fragment.outData.getProdList().add(row.productInfo);
        }

        // Types 0 and 4 take the selected department and employee texts; each is set only if its
        // element exists and has a selection, so a missing one leaves the earlier value in
        // outData.
        if ("0".equals(outType) || "4".equals(outType)) {
            if (fragment.departmentElement != null && fragment.departmentElement.getSelectedItem() != null) {
                fragment.outData.setUseDepartment(fragment.departmentElement.getSelectedItem().getText());
            }
            if (fragment.employeeElement != null && fragment.employeeElement.getSelectedItem() != null) {
                fragment.outData.setUsePerson(fragment.employeeElement.getSelectedItem().getText());
            }
        } else if ("2".equals(outType)) {
            // For type 2 the customer's name comes from the selection, and the first contact
            // returned for its code fills contact name, mobile and phone; with no contacts those
            // fields keep their old values.
            SelectableItem item = fragment.customerElement.getSelectedItem();
            if (item != null) {
                fragment.outData.setCustomerName(item.getText());
                List<CustomerContacterItem> list = Api.getInstance().createDbApi(Api.CommonApi.class).getCustomerContacterItem(item.getCode());
                if (list != null && list.size() > 0) {
                    fragment.outData.setCustomerContacterName(list.get(0).getContacterName());
                    fragment.outData.setCustomerMobie(list.get(0).getMobie());
                    fragment.outData.setCustomerTelCountryNo(list.get(0).getTelCountryNo());
                    fragment.outData.setCustomerTelNo(list.get(0).getTelNo());
                }
            }
        } else if ("3".equals(outType)) {
            // For type 3 the locally stored supplier whose code matches the supplier element's
            // code supplies the name, contact, email, phone and fax fields.
            SupplierItem si = client.get(SupplierItem.class, "a.code=?", fragment.supplierElement.getCode2());
            fragment.outData.setSupplierNo(si.getCode());
            fragment.outData.setSupplierName(si.getName());
            fragment.outData.setSupplierContacterName(si.getContacterName());
            fragment.outData.setSupplierEmail(si.getEmail());
            fragment.outData.setSupplierMobie(si.getMobie());
            fragment.outData.setSupplierTelCountryNo(si.getTelCountryNo());
            fragment.outData.setSupplierTelNo(si.getTelNo());
            fragment.outData.setSupplierFaxCountryNo(si.getFaxCountryNo());
            fragment.outData.setSupplierFaxNo(si.getFaxNo());

            // the first main contact's phone and fax replace the supplier's own
            List<SupplierContracter> contracters = client.getList(SupplierContracter.class,
                    "supplierCode = ? and isDeleted = 0", "", si.getCode());
            for (SupplierContracter c : contracters) {
                if (c.isMain()) {
                    fragment.outData.setSupplierTelCountryNo(c.getTelCountryNo());
                    fragment.outData.setSupplierTelNo(c.getTelNo());
                    fragment.outData.setSupplierFaxCountryNo(c.getFaxCountryNo());
                    fragment.outData.setSupplierFaxNo(c.getFaxNo());
                    break;
                }
            }
        }

        // Remarks and reason are copied only when their elements exist; the reason is the selected
        // item's display text.
        if (fragment.remarksElement != null) {
            fragment.outData.setRemarks(fragment.remarksElement.getRemarks());
        }
        if (fragment.reasonElement != null && fragment.reasonElement.getSelectedItem() != null) {
            fragment.outData.setOutReason(fragment.reasonElement.getSelectedItem().getText());
        }
        // The service result is returned unchanged; its return code is not examined here.
        return api
                .createSyncApi(Api.ServiceApi.class)
                .addInventoryWarehouseOut(billNo, fragment.outData);
    }
}
