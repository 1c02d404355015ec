/*
 * Result of adding a product: a return code plus three nested models for the stored product, its
 * inventory record and its image. The outer object only holds references, and each nested class is
 * a plain holder with getters and setters and no logic. The nested classes are static, so each can
 * be constructed on its own without an AddProductResult instance, as a deserializer or a caller
 * building them separately needs.
 */
package com.prirator.abizbest.api.json;

public class AddProductResult {

  /**
   * Held as a String; it is null until set, and nothing in this class interprets its value.
   */
  private String retCode;

  /**
   * Each of the three model references is null until its setter runs, so readers of a partly
   * filled result must check before dereferencing.
   */
  private ProductInfo prodModel;

  private ProductInventoryInfo warehouseModel;

  private ProductImageInfo photoModel;

  public String getRetCode() {
    return retCode;
  }

  public void setRetCode(String retCode) {
    this.retCode = retCode;
  }

  public ProductInfo getProdModel() {
    return prodModel;
  }

  public void setProdModel(ProductInfo prodModel) {
    this.prodModel = prodModel;
  }

  public ProductInventoryInfo getWarehouseModel() {
    return warehouseModel;
  }

  public void setWarehouseModel(ProductInventoryInfo warehouseModel) {
    this.warehouseModel = warehouseModel;
  }
  
  public ProductImageInfo getPhotoModel() {
    return photoModel;
  }
  
  public void setPhotoModel(ProductImageInfo photoModel) {
    this.photoModel = photoModel;
  }

  /**
   * Holds only an id and an ffsKey string; the key is stored as given and is never read or parsed
   * here.
   */
  public static class ProductImageInfo{
    
    /**
     * id is a primitive long, so an absent id reads as 0 rather than null, unlike the boxed Double
     * fields elsewhere in this file.
     */
    private long id;
    
    private String ffsKey;
    
    public long getId() {
      return id;
    }
    
    public void setId(long id) {
      this.id = id;
    }
    
    public String getFfsKey() {
      return ffsKey;
    }
    
    public void setFfsKey(String ffsKey) {
      this.ffsKey = ffsKey;
    }

  }
  
  /**
   * Carries the same product text fields and referencePrice as AddProductData, plus the id, but
   * none of the quantity fields.
   */
  public static class ProductInfo {

    private long id;

    private String prodNo;

    private String prodCustomNo;

    private String prodName;

    private String proBarcode;

    private String fkCatCode;

    private Double referencePrice;

    private String unit;

    private String descItem;

    private String remarks;

    public long getId() {
      return id;
    }

    public void setId(long id) {
      this.id = id;
    }

    public String getProdNo() {
      return prodNo;
    }

    public void setProdNo(String prodNo) {
      this.prodNo = prodNo;
    }

    public String getProdCustomNo() {
      return prodCustomNo;
    }

    public void setProdCustomNo(String prodCustomNo) {
      this.prodCustomNo = prodCustomNo;
    }

    public String getProdName() {
      return prodName;
    }

    public void setProdName(String prodName) {
      this.prodName = prodName;
    }

    public String getProBarcode() {
      return proBarcode;
    }

    public void setProBarcode(String proBarcode) {
      this.proBarcode = proBarcode;
    }

    public String getFkCatCode() {
      return fkCatCode;
    }

    public void setFkCatCode(String fkCatCode) {
      this.fkCatCode = fkCatCode;
    }

    public Double getReferencePrice() {
      return referencePrice;
    }

    public void setReferencePrice(Double referencePrice) {
      this.referencePrice = referencePrice;
    }

    public String getUnit() {
      return unit;
    }

    public void setUnit(String unit) {
      this.unit = unit;
    }

    public String getDescItem() {
      return descItem;
    }

    public void setDescItem(String descItem) {
      this.descItem = descItem;
    }

    public String getRemarks() {
      return remarks;
    }

    public void setRemarks(String remarks) {
      this.remarks = remarks;
    }

  }

  /**
   * Holds the four quantity and price fields that AddProductData sends alongside the product
   * fields; the Double values stay null when absent, while id defaults to 0.
   */
  public static class ProductInventoryInfo {

    private long id;

    private Double originalQuantity;

    private Double originalUnitPrice;

    private Double lowerQuantity;

    private Double upperQuantity;

    public long getId() {
      return id;
    }

    public void setId(long id) {
      this.id = id;
    }

    public Double getOriginalQuantity() {
      return originalQuantity;
    }

    public void setOriginalQuantity(Double originalQuantity) {
      this.originalQuantity = originalQuantity;
    }

    public Double getOriginalUnitPrice() {
      return originalUnitPrice;
    }

    public void setOriginalUnitPrice(Double originalUnitPrice) {
      this.originalUnitPrice = originalUnitPrice;
    }

    public Double getLowerQuantity() {
      return lowerQuantity;
    }

    public void setLowerQuantity(Double lowerQuantity) {
      this.lowerQuantity = lowerQuantity;
    }

    public Double getUpperQuantity() {
      return upperQuantity;
    }

    public void setUpperQuantity(Double upperQuantity) {
      this.upperQuantity = upperQuantity;
    }

  }
}
