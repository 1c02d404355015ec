/*
 * Process-wide singleton that holds the current UserSession along with device and build details,
 * and starts the login, client-log, push-token and update-check calls. Each call is a small
 * ApiCall or Func class that receives this manager; it runs through Api.observeWithDefaults and is
 * mapped into app types. An openSession method must run before any call that reads session or
 * channel, and login does this itself. Session preferences are opened lazily, while each session's
 * own prefs hold per-user lists such as recent names.
 */
package com.prirator.abizbest.app;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.prirator.abizbest.S;
import com.prirator.abizbest.api.Api;
import com.prirator.abizbest.api.json.ClientLogData;
import com.prirator.abizbest.api.json.LoginResult;
import com.prirator.abizbest.api.json.UpdateResult;
import com.prirator.abizbest.app.background.DatabaseSyncTask;
import com.prirator.abizbest.app.db.UserProfile;
import com.prirator.support.v1.app.App;
import com.prirator.support.v1.util.PhoneTools;
import com.prirator.support.v1.util.StringUtils;

import java.util.ArrayList;

import rx.Observable;

import sunset.gitcore.android.observable.Timeouts;

public class SessionManager {
    public static final String EVENT_LOGIN = "abizbest.app.phone.login";
    public static final String EVENT_BEGIN = "abizbest.app.phone.begin";
    public static final String EVENT_STOP = "abizbest.app.phone.stop";

    public static final String SESSION_PREFS_NAME = "session";
    public static final String LOG_LEVEL_KEY = "log_level_key";
    public static final String MESSAGE_ONE = "登录失败，用户名或密码错误。";
    public static final String MESSAGE_TWO = "抱歉，您在该账号下输入密码累计错误次数已达6次，为确保账号安全，系统已锁定账号，请您稍后再试。";


    public static final String LOGIN_KEY = "login_key";

    /**
     * The private constructor makes this the only instance.
     */
    public static final SessionManager INSTANCE = new SessionManager();

    private SharedPreferences sessionPreferences;
    private SessionManager() {

    }

    private S store = new S();

    UserSession session;
    private String imei;
    private String versionName;
    String channel;
    private String pushToken;
    /**
     * Set by UpdateResultMapper during checkForUpdate and read through isUpdateAvailable.
     */
    boolean updateAvailable;


    public UserSession getSession() {
        return session;
    }

    public SharedPreferences getSessionPreferences(){
     // Opened on first use through App.current(), so this must not run before the application
     // object exists.
     if(sessionPreferences == null){
            sessionPreferences = App.current().getSharedPreferences(SESSION_PREFS_NAME, Context.MODE_PRIVATE);
        }
        return sessionPreferences;
    }

    public S getStore() {
        return store;
    }

    public boolean isUpdateAvailable() {
        return updateAvailable;
    }

    public void closeSession() {
        // session is cleared only when it has a database; a session without one stays in place.
        if(session != null && session.getDatabase() != null ){
            session.getDatabase().close();
            session = null;
        }
    }

    public void reset() {
    }

    public UserSession openSessionByName(final String userName) {
        // Closes the previous session's database before replacing it, so switching users does not
        // leave it open.
        if(this.session != null && this.session.getDatabase() != null ) {
          this.session.getDatabase().close();
        }
        this.session = new UserSession(userName);
        // imei, versionName and channel are refreshed on every open, because reportEvent and
        // CheckUpdateCall read them.
        imei = PhoneTools.getIMEI(App.current());
        versionName = App.current().getVersion();
        channel = App.current().getMetaData("UMENG_CHANNEL").toString();
        return session;
    }

    public UserSession openSessionByUserId(final long userId) {
        if(this.session != null && this.session.getDatabase() != null ) {
            this.session.getDatabase().close();
        }
        this.session = new UserSession(userId);
        imei = PhoneTools.getIMEI(App.current());
        versionName = App.current().getVersion();
        channel = App.current().getMetaData("UMENG_CHANNEL").toString();
        return session;
    }

    public UserSession openSessionForProfile(UserProfile profile){
        // The session is replaced only while no DatabaseSyncTask instance exists; otherwise the
        // current session, which may be null, is returned unchanged.
        if(DatabaseSyncTask.getInstance() == null) {
            session = new UserSession(profile);
            imei = PhoneTools.getIMEI(App.current());
            versionName = App.current().getVersion();
            channel = App.current().getMetaData("UMENG_CHANNEL").toString();
        }
        return session;
    }

    public boolean hasLoggedInUser() {
        // A session whose profile name is empty or exactly "guest" counts as having no logged-in
        // user.
        return session != null && !StringUtils.isNullOrEmpty(session.getProfile().getName()) && !session.getProfile().getName().equals("guest");
    }

    public boolean hasNoPushToken() {
        return StringUtils.isNullOrEmpty(pushToken);
    }

    public void addToRecentList(String name, String key){

        // The list is stored as a JSON array string under key in the session's prefs, so a session
        // must be open.
        String jsonString = session.getPrefs().getString(key, "");
        ArrayList<String> list;
        if(!StringUtils.isNullOrEmpty(jsonString)){
            list = JSON.parseObject(jsonString, new StringListTypeRef(this));
        }else{
            list = new ArrayList<String>();
        }
        // New names go to the front, so adding "c" to ["b","a"] gives ["c","b","a"]. An empty
        // name, or one already present such as "b", returns without writing, so repeat names keep
        // their old position.
        if(!list.contains(name) && !StringUtils.isNullOrEmpty(name))
            list.add(0, name);
        else
            return;
        session.getPrefs().edit().putString(key, JSON.toJSONString(list)).commit();
    }

    public Observable<LoginResult.ResultData> login(final String logonName,
                                final String password) {
        App app =  App.current();
        // Opening the session first gives LoginCall the key hash it reads and gives ProfileUpdater
        // the profile it fills.
        openSessionByName(logonName);
        Observable<LoginResult.ResultData> logonResult;
        // Only the exact name "guest" logs in locally through GuestLoginCall under the default
        // timeout. Any other name goes to the server, and its result is mapped to the same
        // ResultData type.
        if(logonName.equals("guest")){
            logonResult = Timeouts.timeoutCallable(new GuestLoginCall(this, logonName, app));
        }else {
            logonResult = Api.observeWithDefaults(new LoginCall(this, logonName, password, app)).map(new LoginResultMapper(this, logonName));
        }
        // doOnNext updates the profile before the subscriber sees each result.
        return logonResult.doOnNext(new ProfileUpdater(this, password, app));
    }

    public Observable<String> postClientLog(ClientLogData logData) {
        return Api.observeWithDefaults(new ClientLogCall(this, logData)).map(new ClientLogResultMapper(this));
    }

    public void reportEvent(String eventName) {
        // Subscribes at once, so the caller does not wait for the send. Member and user ids are
        // empty strings when no session is open, and the OS release and device model come from
        // android.os.Build.
        postClientLog(new ClientLogData(eventName, "", imei, versionName, channel, session != null ? String.valueOf(session.getProfile().getMemberId()) : "", session != null ? String.valueOf(session.getProfile().getUserId()) : "", android.os.Build.VERSION.RELEASE, android.os.Build.MODEL)).subscribe(new ClientLogSubscriber(this));

    }

    public void registerPushToken(String token) {
        // The token is stored before the request, so hasNoPushToken returns false even when
        // registration fails.
        pushToken = token;
        Api.observeWithDefaults(new RegisterCall(this, token)).subscribe(new RegisterObserver(this));
    }

    public Observable<UpdateResult> checkForUpdate() {
        // The mapper sets updateAvailable as a side effect and emits null when no newer version
        // applies.
        return Api.observeWithDefaults(new CheckUpdateCall(this)).map(new UpdateResultMapper(this));
    }

}
