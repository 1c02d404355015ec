/*
 * Holds one product_supplier row pairing one String productCode with one String supplierCode, with
 * bare getters and setters; a product with three suppliers therefore takes three objects.
 */
package com.prirator.abizbest.app.db;

import com.prirator.support.v1.database.annotations.Column;
import com.prirator.support.v1.database.annotations.Table;

/**
 * 产品与供应商的关联(同步时整表替换, 无主键)
 */
@Table(name = "product_supplier")
public class ProductSupplier {
    @Column
    private String productCode;
    @Column
    private String supplierCode;

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }
}
