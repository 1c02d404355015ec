/*
 * Holds one row of product_image, with @PrimaryKey on id: a boolean deletion flag, a String
 * productCode and two URI strings, each behind a bare getter and setter.
 */
package com.prirator.abizbest.app.db;

import com.prirator.support.v1.database.annotations.Column;
import com.prirator.support.v1.database.annotations.PrimaryKey;
import com.prirator.support.v1.database.annotations.Table;

/**
 * 产品图片
 */
@Table(name = "product_image")
public class ProductImage {
    @PrimaryKey
    @Column
    private long id;
    @Column
    private boolean isDeleted;
    @Column
    private String productCode;
    /**
     * uri and thumbnailUri are independent strings; setting one never fills or changes the other,
     * so either may be null while the other is set.
     */
    @Column
    private String uri;
    @Column
    private String thumbnailUri;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getThumbnailUri() {
        return thumbnailUri;
    }

    public void setThumbnailUri(String thumbnailUri) {
        this.thumbnailUri = thumbnailUri;
    }
}
