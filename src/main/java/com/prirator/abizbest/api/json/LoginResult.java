/*
 * Models a login reply as nested plain objects. The outer class holds one Result whose data is a
 * single String. ResultData describes the login outcome, and it points through userInfraInfo to a
 * ResultUserInfraInfo that holds company and contact details. Nothing in this file converts
 * Result.data into a ResultData.
 */
package com.prirator.abizbest.api.json;

public class LoginResult {

    /**
     * Null until setResult is called, so a chain such as getResult().getData() must handle a
     * missing Result.
     */
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * Every field name is all capitals except perfectCompanyUrl. Under JavaBeans naming,
     * getCERTSTATUS yields the property CERTSTATUS, because a name whose first two letters are
     * capitals keeps its case. getPerfectCompanyUrl yields perfectCompanyUrl.
     */
    public static class ResultUserInfraInfo {
        private String CERTSTATUS; // 公司类型
        private String COMADDRESS; // 公司地址
        private String COMCITY;// 所在城市
        private String COMFAX;// 公司传真
        private String COMINFOFULLSTATUS;// 资料完整性
        private String COMNAME;// 公司名称
        private String COMPROVINCE;// 所在省份
        private String COMTEL;// 公司电话
        private String EMAIL;// 电子邮箱
        private String FAXCOUNTRYNO;// 传真国家代码
        private String FAXNATIONALNO;// 传真地区码
        private String GENDER;// 性别
        private String LOGONUSERNAME;// 登录用户名
        private String MOBILE;// 手机
        private String TELCOUNTRYNO;// 电话国籍码
        private String TELNATIONALNO;// 电话地区码
        private String USERNAME;// 联系人
        private String perfectCompanyUrl;// 开户资料完善页

        public String getCERTSTATUS() {
            return CERTSTATUS;
        }

        /**
         * In each setter here except setPerfectCompanyUrl, the parameter differs from the field
         * only in the case of its first letter, so the assignment reaches the field without this.
         * A parameter spelled exactly like the field would shadow it, and the line would assign
         * the parameter to itself.
         */
        public void setCERTSTATUS(String cERTSTATUS) {
            CERTSTATUS = cERTSTATUS;
        }

        public String getCOMCITY() {
            return COMCITY;
        }

        public void setCOMCITY(String cOMCITY) {
            COMCITY = cOMCITY;
        }

        public String getCOMINFOFULLSTATUS() {
            return COMINFOFULLSTATUS;
        }

        public void setCOMINFOFULLSTATUS(String cOMINFOFULLSTATUS) {
            COMINFOFULLSTATUS = cOMINFOFULLSTATUS;
        }

        public String getFAXNATIONALNO() {
            return FAXNATIONALNO;
        }

        public void setFAXNATIONALNO(String fAXNATIONALNO) {
            FAXNATIONALNO = fAXNATIONALNO;
        }

        public String getTELCOUNTRYNO() {
            return TELCOUNTRYNO;
        }

        public void setTELCOUNTRYNO(String tELCOUNTRYNO) {
            TELCOUNTRYNO = tELCOUNTRYNO;
        }

        public String getCOMTEL() {
            return COMTEL;
        }

        public void setCOMTEL(String cOMTEL) {
            COMTEL = cOMTEL;
        }

        public String getLOGONUSERNAME() {
            return LOGONUSERNAME;
        }

        public void setLOGONUSERNAME(String lOGONUSERNAME) {
            LOGONUSERNAME = lOGONUSERNAME;
        }

        public String getCOMADDRESS() {
            return COMADDRESS;
        }

        public void setCOMADDRESS(String cOMADDRESS) {
            COMADDRESS = cOMADDRESS;
        }

        public String getFAXCOUNTRYNO() {
            return FAXCOUNTRYNO;
        }

        public void setFAXCOUNTRYNO(String fAXCOUNTRYNO) {
            FAXCOUNTRYNO = fAXCOUNTRYNO;
        }

        public String getMOBILE() {
            return MOBILE;
        }

        public void setMOBILE(String mOBILE) {
            MOBILE = mOBILE;
        }

        public String getGENDER() {
            return GENDER;
        }

        public void setGENDER(String gENDER) {
            GENDER = gENDER;
        }

        public String getPerfectCompanyUrl() {
            return perfectCompanyUrl;
        }

        /**
         * This is the one setter here that needs this., because its parameter name matches the
         * field exactly.
         */
        public void setPerfectCompanyUrl(String perfectCompanyUrl) {
            this.perfectCompanyUrl = perfectCompanyUrl;
        }

        public String getTELNATIONALNO() {
            return TELNATIONALNO;
        }

        public void setTELNATIONALNO(String tELNATIONALNO) {
            TELNATIONALNO = tELNATIONALNO;
        }

        public String getCOMPROVINCE() {
            return COMPROVINCE;
        }

        public void setCOMPROVINCE(String cOMPROVINCE) {
            COMPROVINCE = cOMPROVINCE;
        }

        public String getEMAIL() {
            return EMAIL;
        }

        public void setEMAIL(String eMAIL) {
            EMAIL = eMAIL;
        }

        public String getUSERNAME() {
            return USERNAME;
        }

        public void setUSERNAME(String uSERNAME) {
            USERNAME = uSERNAME;
        }

        public String getCOMFAX() {
            return COMFAX;
        }

        public void setCOMFAX(String cOMFAX) {
            COMFAX = cOMFAX;
        }

        public String getCOMNAME() {
            return COMNAME;
        }

        public void setCOMNAME(String cOMNAME) {
            COMNAME = cOMNAME;
        }

    }

    /**
     * userId and memberId are primitive long, so when unset they read 0 rather than null, and a
     * real 0 cannot be told apart from a missing value. All other values are Strings that stay
     * null until set.
     */
    public static class ResultData {
        private String retCode;
        private long userId;
        private long memberId;
        private String returnAdvise;
        private String loginStatus;
        private String logonName;
        private String businessFlag;
        private String businessError;
        private String comName;
        private String comStatus;
        /**
         * comInfoFullStatus, comName and logonName sit beside COMINFOFULLSTATUS, COMNAME and
         * LOGONUSERNAME in userInfraInfo. Nothing links these pairs, so each one must be set on
         * its own.
         */
        private String comInfoFullStatus;
        /**
         * May be null, so code that reaches into it, such as getUserInfraInfo().getCOMNAME(), must
         * check it first.
         */
        private ResultUserInfraInfo userInfraInfo;

        /**
         * retCode is text, so compare it with equals.
         */
        public String getRetCode() {
            return retCode;
        }

        public void setRetCode(String retCode) {
            this.retCode = retCode;
        }

        public String getComInfoFullStatus() {
            return comInfoFullStatus;
        }

        public void setComInfoFullStatus(String comInfoFullStatus) {
            this.comInfoFullStatus = comInfoFullStatus;
        }

        public String getLogonName() {
            return logonName;
        }

        public void setLogonName(String logonName) {
            this.logonName = logonName;
        }

        public String getComName() {
            return comName;
        }

        public void setComName(String comName) {
            this.comName = comName;
        }

        public String getComStatus() {
            return comStatus;
        }

        public void setComStatus(String comStatus) {
            this.comStatus = comStatus;
        }

        public String getBusinessFlag() {
            return businessFlag;
        }

        public void setBusinessFlag(String businessFlag) {
            this.businessFlag = businessFlag;
        }

        public String getLoginStatus() {
            return loginStatus;
        }

        public void setLoginStatus(String loginStatus) {
            this.loginStatus = loginStatus;
        }

        public String getBusinessError() {
            return businessError;
        }

        public void setBusinessError(String businessError) {
            this.businessError = businessError;
        }

        /**
         * Returns 0 when setUserId was never called.
         */
        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public String getReturnAdvise() {
            return returnAdvise;
        }

        public void setReturnAdvise(String returnAdvise) {
            this.returnAdvise = returnAdvise;
        }

        public long getMemberId() {
            return memberId;
        }

        public void setMemberId(long memberId) {
            this.memberId = memberId;
        }

        public ResultUserInfraInfo getUserInfraInfo() {
            return userInfraInfo;
        }

        /**
         * Stores the given reference as it is, so later changes to that object show through
         * getUserInfraInfo.
         */
        public void setUserInfraInfo(ResultUserInfraInfo userInfraInfo) {
            this.userInfraInfo = userInfraInfo;
        }

    }

    /**
     * Has the same three fields as ClientLogResult.Result but is a distinct class, so values of
     * one cannot be passed where the other is expected.
     */
    public static class Result {
        private String data;
        private String elementClass;
        private String jsonObjType;

        /**
         * Returns the payload as raw text; this file never parses it into ResultData.
         */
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

}
