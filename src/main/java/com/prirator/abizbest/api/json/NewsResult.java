/*
 * Holds one text value, shortTitle, which is read and written through a getter and setter pair.
 */
package com.prirator.abizbest.api.json;

public class NewsResult {

    private String shortTitle;

    public String getShortTitle() {
        return shortTitle;
    }

    public void setShortTitle(String shortTitle) {
        this.shortTitle = shortTitle;
    }
}
