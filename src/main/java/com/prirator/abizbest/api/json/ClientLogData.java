/*
 * Describes one client usage-log record and the fixed event codes it can report. The 37 codes,
 * 41001 through 41037 with no gaps or repeats, are String constants rather than numbers, so
 * callers must compare them with equals, not ==. The record itself is nine String fields. They are
 * set either all at once through the full constructor, or one by one through setters after the
 * no-arg constructor. Nothing here checks or links the fields, so any field left unset stays null.
 */
package com.prirator.abizbest.api.json;

/**
 * Every code is a static final String literal, so Java inlines its value into calling classes at
 * compile time; a changed value reaches callers only once they are recompiled. The block comment
 * below repeats each code with its meaning, so adding or renumbering a code means editing both
 * places.
 */
public class ClientLogData {
    /*
    41001 APP启动
    41002 APP登录账号
    41003 APP注销账号
    41004 APP退出
    41005 APP检查升级成功
    41006 APP检查升级失败
    41007 APP进入DEMO
    41008 APP点击游客体验
             
    41009 APP首页按钮1
    41010 APP首页按钮2
    41011 APP首页按钮3
    41012 APP首页按钮4
             
    41013 APP首页点击同步
    41014 APP首页完成同步
    41015 APP无网络点击同步
    41016 APP无网络弹出提示页并去网络设置
    41017 APP非wifi点击同步
    41018 APP非wifi弹出提示页并去设置界面
    41019 APP无数据点击同步（那个首页页）
    41020 APP无数据弹出提示页
    41021 APP每次登录到APP首页后未点击同步按钮且距离上一次同步大于X分钟则默认执行该同步(模拟用户点击同步)
    
    41022 APP每次登录到APP首页后未点击同步按钮且距离上一次同步小于X分钟则默认不执行该同步
             
    41023 APP点击推送消息
             
    41024 APP报告页按钮1
    41025 APP报告页按钮2
    41026 APP报告页按钮3
    41027 APP切换到今日
    41028 APP切换到本月
    41029 APP切换到季度
    41030 APP切换到自定义
             
    41031 APP切换台图表1
    41032 APP切换台图表2
    41033 APP切换台图表3
    41034 APP切换台图表4
             
    41035 APP关闭自动登录
    41036 APP开启自动同步
    41037 APP开启只在wifi下同步
    */
    
    /**
     * App启动
     */
    public static final String APP_START_UP="41001";
    
    /**
     * APP登录账号
     */
    public static final String APP_ACCOUNT_LOGIN="41002";
    
    /**
     * APP注销账号
     */
    public static final String APP_ACCOUNT_LOGOUT="41003";
    
    /**
     * APP退出
     */
    public static final String APP_EXIT="41004";
    
    /**
     * APP检查升级成功
     */
    public static final String APP_CHECK_UPDATA_OK="41005";
    
    /**
     * APP检查升级失败
     */
    public static final String APP_CHECK_UPDATA_FAILED="41006";
    
    /**
     * APP进入DEMO
     */
    public static final String APP_GUEST_DEMO="41007";
    
    /**
     * APP点击游客体验
     */
    public static final String APP_GUEST="41008";
    
    /**
     * APP首页按钮1
     */
    public static final String APP_HOME_MAIN_HOME_BTN_1="41009";

    /**
     * APP首页按钮2
     */
    public static final String APP_HOME_MAIN_HOME_BTN_2="41010";
    
    /**
     * APP首页按钮3
     */
    public static final String APP_HOME_MAIN_HOME_BTN_3="41011";
    
    /**
     * APP首页按钮4
     */
    public static final String APP_HOME_MAIN_HOME_BTN_4="41012";
    
    /**
     * APP首页点击同步
     */
    public static final String APP_HOME_MAIN_HOME_SYNC_START="41013";
    
    /**
     * APP首页完成同步
     */
    public static final String APP_HOME_MAIN_HOME_SYNC_OK="41014";
    
    /**
     * APP无网络点击同步
     */
    public static final String APP_HOME_MAIN_HOME_SYNC_NETWORK_ERROR="41015";
    
    /**
     * APP无网络弹出提示页并去网络设置
     */
    public static final String APP_HOME_MAIN_HOME_SYNC_TO_NETWORK_SETTINGS="41016";
    
    /**
     * APP非wifi点击同步
     */
    public static final String APP_HOME_MAIN_HOME_SYNC_ON_WIFI="41017";
    
    /**
     * APP非wifi弹出提示页并去设置界面
     */
    public static final String APP_HOME_MAIN_HOME_SYNC_TO_SETTINGS="41018";
    
    /**
     * APP无数据点击同步（那个首页页）
     */
    public static final String APP_HOME_MAIN_HOME_SYNC_NO_DATA="41019";
    
    /**
     * APP无数据弹出提示页
     */
    public static final String APP_HOME_MAIN_HOME_SYNC_TO_NO_DATA_GUILDE="41020";
    
    /**
     * APP每次登录到APP首页后未点击同步按钮且距离上一次同步大于X分钟则默认执行该同步(模拟用户点击同步)
     */
    public static final String APP_HOME_MAIN_HOME_SYNC_1M="41021";
    
    /**
     * APP每次登录到APP首页后未点击同步按钮且距离上一次同步小于X分钟则默认不执行该同步
     */
    public static final String APP_HOME_MAIN_HOME_SYNC_1M_SYNC="41022";

    /**
     * APP点击推送消息
     */
    public static final String APP_PUSH_MESSAGE="41023";
    
    /**
     * APP报告页按钮1
     */
    public static final String APP_HOME_REPORT_BTN_1="41024";
    
    /**
     * APP报告页按钮2
     */
    public static final String APP_HOME_REPORT_BTN_2="41025";
    
    /**
     * APP报告页按钮3
     */
    public static final String APP_HOME_REPORT_BTN_3="41026";
    
    /**
     * APP切换到今日
     */
    public static final String APP_REPORT_TODAY="41027";
    
    /**
     * APP切换到本月
     */
    public static final String APP_REPORT_MONTH="41028";
    
    /**
     * APP切换到季度
     */
    public static final String APP_REPORT_Q="41029";
    
    /**
     * APP切换到自定义
     */
    public static final String APP_REPORT_CUSTOM="41030";
    
    /**
     * APP切换台图表1
     */
    public static final String APP_REPORT_TAB_1="41031";
    
    /**
     * APP切换台图表2
     */
    public static final String APP_REPORT_TAB_2="41032";
    
    /**
     * APP切换台图表3
     */
    public static final String APP_REPORT_TAB_3="41033";
    
    /**
     * APP切换台图表4
     */
    public static final String APP_REPORT_TAB_4="41034";
    
    /**
     * APP关闭自动登录
     */
    public static final String APP_SETTING_AUTO_LOGIN_OFF="41035";
    
    /**
     * APP开启自动同步
     */
    public static final String APP_SETTING_AUTO_SYNC_ON="41036";
    
    /**
     * APP开启只在wifi下同步
     */
    public static final String APP_SETTING_ONLY_WIFI_ON="41037";
    
    /**
     * Every field is a String with no default value. serviceId, macAddress and clientGuid are
     * stored exactly as given and are never parsed or validated in this class.
     */
    private String serviceId;
    private String macAddress;
    private String clientGuid;    
    /**
     * param1, param2 and param3 are open text slots; this class gives them no fixed meaning or
     * format.
     */
    private String param1;
    
    private String source;
    /**
     * memberId and userId are text here, while LoginResult.ResultData holds values of the same
     * names as long, so copying them across needs a conversion, for example 12345L to "12345" via
     * String.valueOf.
     */
    private String memberId;
    private String userId;
    private String param2;

    private String param3;
    
    /**
     * Leaves all nine fields null; use it when the record is filled field by field through the
     * setters.
     */
    public ClientLogData() {
        super();
    }
    
    /**
     * All nine parameters share the type String, so passing them in the wrong order still compiles
     * and silently stores values in the wrong fields. The order interleaves the groups: param1
     * comes fourth, right after clientGuid, and param2 and param3 come last, after userId.
     */
    public ClientLogData(String serviceId, String macAddress, String clientGuid, String param1, String source, String memberId, String userId, String param2, String param3) {
        super();
        this.serviceId = serviceId;
        this.macAddress = macAddress;
        this.clientGuid = clientGuid;
        this.param1 = param1;
        this.source = source;
        this.memberId = memberId;
        this.userId = userId;
        this.param2 = param2;
        this.param3 = param3;
    }
    
    /**
     * The getters and setters below read and write the fields directly, with no copying, trimming
     * or null checks, so a null passed to a setter comes back unchanged from the matching getter.
     */
    public String getServiceId() {
        return serviceId;
    }
    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }
    public String getMacAddress() {
        return macAddress;
    }
    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }
    public String getClientGuid() {
        return clientGuid;
    }
    public void setClientGuid(String clientGuid) {
        this.clientGuid = clientGuid;
    }
    /**
     * Returns null if neither the constructor nor setParam1 supplied a value.
     */
    public String getParam1() {
        return param1;
    }
    public void setParam1(String param1) {
        this.param1 = param1;
    }
    public String getSource() {
        return source;
    }
    public void setSource(String source) {
        this.source = source;
    }
    public String getMemberId() {
        return memberId;
    }
    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
    public String getUserId() {
        return userId;
    }
    public void setUserId(String userId) {
        this.userId = userId;
    }
    public String getParam2() {
        return param2;
    }
    public void setParam2(String param2) {
        this.param2 = param2;
    }
    /**
     * param3 is the last constructor argument and is otherwise handled the same way as param1 and
     * param2.
     */
    public String getParam3() {
        return param3;
    }
    public void setParam3(String param3) {
        this.param3 = param3;
    }

}
