/*
 * Nested holders for an update check answer. The outer object carries a Result, whose data is a
 * plain String alongside jsonObjType and elementClass strings. ResultData is a separate bean of
 * version and release details, and nothing in this file links it to Result, so data must be parsed
 * separately to obtain a ResultData.
 */
package com.prirator.abizbest.api.json;

public class CheckUpdateResult {
    /**
     * Static nested, so it can be created and filled without an outer CheckUpdateResult instance;
     * every field is null or 0 until its setter runs.
     */
    public static class ResultData{
        /**
         * An int that reads 0 until set; this class defines no meaning for its values.
         */
        private int silentMode;
        /**
         * upgradeVersion and clientInnerVersion are both Strings, so any comparison made on them
         * as stored is textual.
         */
        private String upgradeVersion;
        /**
         * Held as a String; no URL validation happens here.
         */
        private String updateRarUrl;
        private String updateFlag; //更新标志
        private String clientInnerVersion; //客户端的内部版本
        private String addedTime; //添加时间
        private String adderIp;
        /**
         * recId and repTime are longs while addedTime is a String, so the two time fields come in
         * different forms.
         */
        private long recId;
        private String adderNo;
        private long repTime;
        private String remark; //备注
        private String downloadSource;
        private String adderName;
        /**
         * clientStatus, like updateFlag, is a free String with no set of allowed values in this
         * class.
         */
        private String clientStatus;
        private String versionComment; //版本注释

        public int getSilentMode() {
            return silentMode;
        }

        public void setSilentMode(int silentMode) {
            this.silentMode = silentMode;
        }

        public String getUpgradeVersion() {
            return upgradeVersion;
        }

        public void setUpgradeVersion(String upgradeVersion) {
            this.upgradeVersion = upgradeVersion;
        }

        public String getUpdateRarUrl() {
            return updateRarUrl;
        }

        public void setUpdateRarUrl(String updateRarUrl) {
            this.updateRarUrl = updateRarUrl;
        }

        public String getUpdateFlag() {
            return updateFlag;
        }

        public void setUpdateFlag(String updateFlag) {
            this.updateFlag = updateFlag;
        }

        public String getClientInnerVersion() {
            return clientInnerVersion;
        }

        public void setClientInnerVersion(String clientInnerVersion) {
            this.clientInnerVersion = clientInnerVersion;
        }

        public String getAddedTime() {
            return addedTime;
        }

        public void setAddedTime(String addedTime) {
            this.addedTime = addedTime;
        }

        public String getAdderIp() {
            return adderIp;
        }

        public void setAdderIp(String adderIp) {
            this.adderIp = adderIp;
        }

        public long getRecId() {
            return recId;
        }

        public void setRecId(long recId) {
            this.recId = recId;
        }

        public String getAdderNo() {
            return adderNo;
        }

        public void setAdderNo(String adderNo) {
            this.adderNo = adderNo;
        }

        public long getRepTime() {
            return repTime;
        }

        public void setRepTime(long repTime) {
            this.repTime = repTime;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getDownloadSource() {
            return downloadSource;
        }

        public void setDownloadSource(String downloadSource) {
            this.downloadSource = downloadSource;
        }

        public String getAdderName() {
            return adderName;
        }

        public void setAdderName(String adderName) {
            this.adderName = adderName;
        }

        public String getClientStatus() {
            return clientStatus;
        }

        public void setClientStatus(String clientStatus) {
            this.clientStatus = clientStatus;
        }

        public String getVersionComment() {
            return versionComment;
        }

        public void setVersionComment(String versionComment) {
            this.versionComment = versionComment;
        }
    }

    /**
     * Static nested wrapper whose three fields are all Strings, so the payload stays unparsed
     * text.
     */
    public static class Result{
        private String data;
        private String jsonObjType;
        private String elementClass;

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

        public String getElementClass() {
            return elementClass;
        }

        public void setElementClass(String elementClass) {
            this.elementClass = elementClass;
        }

        public String getJsonObjType() {
            return jsonObjType;
        }

        public void setJsonObjType(String jsonObjType) {
            this.jsonObjType = jsonObjType;
        }
    }

    /**
     * null until setResult is called, so getResult().getData() on an unset result throws
     * NullPointerException.
     */
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }
}
