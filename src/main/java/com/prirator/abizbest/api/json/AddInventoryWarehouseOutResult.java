/*
 * Result of a warehouse issue call: a return code String, the issue as a WarehouseOut record and
 * its WarehouseOutProduct lines, held as plain get/set properties.
 */
package com.prirator.abizbest.api.json;

import com.prirator.abizbest.app.db.WarehouseOut;
import com.prirator.abizbest.app.db.WarehouseOutProduct;

import java.util.List;

public class AddInventoryWarehouseOutResult {
    public WarehouseOut getModel() {
        return model;
    }

    public void setModel(WarehouseOut model) {
        this.model = model;
    }

    public List<WarehouseOutProduct> getProdList() {
        return prodList;
    }

    public void setProdList(List<WarehouseOutProduct> prodList) {
        this.prodList = prodList;
    }

    public String getRetCode() {
        return retCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }


    /**
     * Each field is null until set; nothing here ties model or prodList to the value of retCode.
     */
    private WarehouseOut model;
    private List<WarehouseOutProduct> prodList;
    private String retCode;
}
