package com.prirator.abizbest.api.json;

/**
 * Reply to uploading an actual count; result "1" means the upload failed.
 */
public class PutActualNumResult {

    /**
     * Kept as a String, so it is compared as the text "1", not as a number.
     */
    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
