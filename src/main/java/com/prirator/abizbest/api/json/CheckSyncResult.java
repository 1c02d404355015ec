/*
 * Plain holder for a sync check answer: a record id, a guid, file presence and size, state flags,
 * a url and an enc value, each read and written through its own accessor pair.
 */
package com.prirator.abizbest.api.json;

public class CheckSyncResult {
    private long recId;
    private String guid;
    /**
     * The flags hasFile, isFullData, isDownloadReady and isSameVersion are Strings, not booleans,
     * so callers compare their text and must allow for null.
     */
    private String hasFile;
    /**
     * A long, so sizes beyond 2^31 - 1 bytes fit; reads 0 until set.
     */
    private long fileSize;
    private String isFullData;
    private String isDownloadReady;
    private String isSameVersion;
    private String url;
    private String enc;

    public long getRecId() {
        return recId;
    }

    public void setRecId(long recId) {
        this.recId = recId;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getHasFile() {
        return hasFile;
    }

    public void setHasFile(String hasFile) {
        this.hasFile = hasFile;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    /**
     * Named with an is prefix yet returns the String as stored; its setter is setIsFullData, and
     * isDownloadReady and isSameVersion follow the same pattern.
     */
    public String isFullData() {
        return isFullData;
    }

    public void setIsFullData(String isFullData) {
        this.isFullData = isFullData;
    }

    public String isDownloadReady() {
        return isDownloadReady;
    }

    public void setIsDownloadReady(String isDownloadReady) {
        this.isDownloadReady = isDownloadReady;
    }

    public String isSameVersion() {
        return isSameVersion;
    }

    public void setIsSameVersion(String isSameVersion) {
        this.isSameVersion = isSameVersion;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getEnc() {
        return enc;
    }

    public void setEnc(String enc) {
        this.enc = enc;
    }
}
