/*
 * Plain mutable holder for the fields of a product being added, flattened into one object: the
 * text fields and referencePrice match AddProductResult.ProductInfo, and the four quantity and
 * unit-price fields match ProductInventoryInfo, each without an id. Every field is private, with a
 * getter and a setter that stores the value as given, with no range or null check.
 */
package com.prirator.abizbest.api.json;

public class AddProductData {
  
  private String prodNo;
  private String prodCustomNo;
  private String prodName;
  private String proBarcode;
  private String descItem;
  private String unit;
  private String remarks;
  private String fkCatCode;
  /**
   * Numeric fields are boxed Double, so an unset value stays null rather than 0.0, and code that
   * unboxes one into a double throws NullPointerException if it was never set.
   */
  private Double referencePrice;
  private Double originalQuantity;
  private Double lowerQuantity;
  /**
   * No code here relates lowerQuantity to upperQuantity; each bound is stored on its own and may
   * stay null.
   */
  private Double upperQuantity;
  private Double originalUnitPrice;
  
  public String getProdNo(){
    return prodNo;
  }
  
  public void setProdNo(String prodNo){
    this.prodNo= prodNo;
  }
  
  public String getProdCustomNo(){
    return prodCustomNo;
  }
  
  public void setProdCustomNo(String prodCustomNo){
    this.prodCustomNo = prodCustomNo;
  }
  
  public String getProdName(){
    return prodName;
  }
  
  public void setProdName(String prodName){
     this.prodName = prodName;
  }
  
  public String getProBarcode(){
    return proBarcode;
  }
  
  public void setProBarcode(String proBarcode){
    this.proBarcode = proBarcode;
  }
  
  public String getDescItem(){
    return descItem;
  }
  
  public void setDescItem(String descItem){
    this.descItem = descItem;
  }
  
  public String getUnit(){
    return unit;
  }
  
  public void setUnit(String unit){
    this.unit = unit;
  }
  
  public String getRemarks(){
    return remarks;
  }
  
  public void setRemarks(String remarks){
    this.remarks = remarks;
  }
  
  public String getFkCatCode(){
    return fkCatCode;
  }
  
  public void setFkCatCode(String fkCatCode) {
    this.fkCatCode = fkCatCode;
  }
  
  public Double getReferencePrice(){
    return referencePrice;
  }
  
  public void setReferencePrice(Double referencePrice){
    this.referencePrice = referencePrice;
  }
  
  public Double getOriginalQuantity(){
    return originalQuantity;
  }
  
  public void setOriginalQuantity(Double originalQuantity){
    this.originalQuantity = originalQuantity;
  }
  
  public Double getUpperQuantity(){
    return upperQuantity;
  }
  
  public void setUpperQuantity(Double upperQuantity){
    this.upperQuantity = upperQuantity;
  }
  
  public Double getLowerQuantity(){
    return lowerQuantity;
  }
  
  public void setLowerQuantity(Double lowerQuantity){
    this.lowerQuantity = lowerQuantity;
  }
  
  public Double getOriginalUnitPrice(){
    return originalUnitPrice;
  }
  
  public void setOriginalUnitPrice(Double originalUnitPrice){
    this.originalUnitPrice = originalUnitPrice;
  }
  
}
