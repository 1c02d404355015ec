/*
 * Carries one value, prodCustomNo, which stays null until setProdCustomNo stores it.
 */
package com.prirator.abizbest.api.json;

public class GetProductCodeResult {

  private String prodCustomNo;
  
  public String getProdCustomNo() {
    return prodCustomNo;
  }
  
  public void setProdCustomNo(String prodCustomNo) {
    this.prodCustomNo = prodCustomNo;
  }
}
