/*
 * When an item is picked in an address-picker element, reloads the employee choices of a
 * WarehouseOutEditFragment from the local database, looked up by the picked item's text.
 */
package com.prirator.abizbest.app.logic.phone.inventory.fragment;

import com.prirator.abizbest.api.Api;
import com.prirator.abizbest.app.data.inventory.InfoEmployeeItem;
import com.prirator.abizbest.app.logic.phone.inventory.AddressPickerElement;
import com.prirator.abizbest.app.logic.phone.shared.SelectableItem;

import java.util.List;

class EmployeePickListener implements AddressPickerElement.SelectionListener {
    final WarehouseOutEditFragment fragment;

    EmployeePickListener(WarehouseOutEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelected(SelectableItem item) {
        Api.CommonApi api = Api.getInstance().createDbApi(Api.CommonApi.class);
        List<InfoEmployeeItem> inventoryWarehouseOutData = api.getInfoEmployeeItem(item.getText());

        // The element is cleared first, so employees from an earlier pick do not stay in the list.
        fragment.employeeElement.clear();
        fragment.employeeElement.addItems(inventoryWarehouseOutData);
    }
}
