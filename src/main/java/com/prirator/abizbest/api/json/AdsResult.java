package com.prirator.abizbest.api.json;

/**
 * One entry of the /ads array; only the picture url is shown on the splash screen.
 */
public class AdsResult {

    /**
     * Stays null until set; nothing here checks that it is a url.
     */
    private String adsPicUrl; //广告图片地址

    public String getAdsPicUrl() {
        return adsPicUrl;
    }

    public void setAdsPicUrl(String adsPicUrl) {
        this.adsPicUrl = adsPicUrl;
    }
}
