/*
 * Carries one retCode string, which stays null until setRetCode is called.
 */
package com.prirator.abizbest.api.json;

public class RetCodeResult {

    private String retCode;

    public String getRetCode() {
        return retCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }
}
