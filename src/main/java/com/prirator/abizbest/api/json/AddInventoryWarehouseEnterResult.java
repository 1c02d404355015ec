/*
 * Result of a warehouse entry call: a return code String, the entry as a WarehouseEnter record and
 * its WarehouseEnterProduct lines, held as plain get/set properties.
 */
package com.prirator.abizbest.api.json;

import com.prirator.abizbest.app.db.WarehouseEnter;
import com.prirator.abizbest.app.db.WarehouseEnterProduct;

import java.util.List;

public class AddInventoryWarehouseEnterResult {
    public String getRetCode() {
        return retCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public WarehouseEnter getModel() {
        return model;
    }

    public void setModel(WarehouseEnter model) {
        this.model = model;
    }

    public List<WarehouseEnterProduct> getProdList() {
        return prodList;
    }

    public void setProdList(List<WarehouseEnterProduct> prodList) {
        this.prodList = prodList;
    }

    /**
     * Every field is null until set, and getProdList returns the stored list itself rather than a
     * copy.
     */
    private String retCode;
    private WarehouseEnter model;
    private List<WarehouseEnterProduct> prodList;


}
