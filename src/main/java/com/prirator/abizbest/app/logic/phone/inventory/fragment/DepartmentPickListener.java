/*
 * Reacts to a pick in an address-picker element by reloading the department choices of a
 * WarehouseOutEditFragment, checking those whose text matches the picked employee's department.
 */
package com.prirator.abizbest.app.logic.phone.inventory.fragment;

import com.prirator.abizbest.api.Api;
import com.prirator.abizbest.app.data.inventory.InfoCommonItem;
import com.prirator.abizbest.app.data.inventory.InfoEmployeeItem;
import com.prirator.abizbest.app.logic.phone.inventory.AddressPickerElement;
import com.prirator.abizbest.app.logic.phone.shared.SelectableItem;

import java.util.List;

class DepartmentPickListener implements AddressPickerElement.SelectionListener {
    final WarehouseOutEditFragment fragment;

    DepartmentPickListener(WarehouseOutEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelected(SelectableItem item) {
        // The picked item must be an InfoEmployeeItem; any other SelectableItem throws
        // ClassCastException here.
        InfoEmployeeItem obj = (InfoEmployeeItem) item;
        Api.CommonApi api = Api.getInstance().createDbApi(Api.CommonApi.class);
        List<InfoCommonItem> inventoryWarehouseOutData = api.getInfoCommonItem("DempartmentParam");

        // A null or empty list leaves departmentElement as it was; otherwise its items are
        // replaced, so a department matching the employee's shows as checked.
        if (inventoryWarehouseOutData != null && inventoryWarehouseOutData.size() > 0){
            for (InfoCommonItem item1 : inventoryWarehouseOutData){
                if (item1.getText().equals(obj.getDepartment())){
                    item1.setChecked(true);
                }
            }
            fragment.departmentElement.clear();
            fragment.departmentElement.addItems(inventoryWarehouseOutData);
        }
    }
}
