/*
 * Gathers login input: client and machine identity, client and operating-system versions, a user
 * name, a password and two flags. All eight fields are Strings with plain getters and setters, and
 * any field left unset stays null. The password is held as ordinary text for as long as the object
 * lives.
 */
package com.prirator.abizbest.api.json;

public class LoginData {
    /**
     * 登录用户ClientId
     */
    private String clientId;

    /**
     * 登录用户计算机名称
     */
    private String computerName;

    /**
     * 客户端版本号
     */
    private String clientVersionNo;

    /**
     * 客户端操作系统版本号
     */
    private String operationSystemVersion;

    /**
     * 是否拥有买家信息
     */
    private String hasBuyerInfo;

    /**
     * 登录用户名
     */
    private String logonUserName;

    /**
     * 登录用户Pssword
     */
    private String logonPassword;
    
    /**
     * loginFlag has no documented values here. Like hasBuyerInfo it is a String, not a boolean, so
     * checks against it must compare text with equals.
     */
    private String loginFlag;

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getComputerName() {
        return computerName;
    }

    public void setComputerName(String computerName) {
        this.computerName = computerName;
    }
    
    public String getClientVersionNo() {
        return clientVersionNo;
    }

    public void setClientVersionNo(String clientVersionNo) {
        this.clientVersionNo = clientVersionNo;
    }

    public String getOperationSystemVersion() {
        return operationSystemVersion;
    }

    public void setOperationSystemVersion(String operationSystemVersion) {
        this.operationSystemVersion = operationSystemVersion;
    }

    public String getHasBuyerInfo() {
        return hasBuyerInfo;
    }

    public void setHasBuyerInfo(String hasBuyerInfo) {
        this.hasBuyerInfo = hasBuyerInfo;
    }

    public String getLogonUserName() {
        return logonUserName;
    }

    public void setLogonUserName(String logonUserName) {
        this.logonUserName = logonUserName;
    }

    /**
     * Returns the password string exactly as it was set, with no masking or transformation.
     */
    public String getLogonPassword() {
        return logonPassword;
    }

    public void setLogonPassword(String logonPassword) {
        this.logonPassword = logonPassword;
    }

    public String getLoginFlag() {
        return loginFlag;
    }

    public void setLoginFlag(String loginFlag) {
        this.loginFlag = loginFlag;
    }

}
