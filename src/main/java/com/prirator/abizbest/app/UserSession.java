/*
 * Keeps one user's state in two stores. The first is a SharedPreferences file named by the decimal
 * user id, holding settings and cached server results. The second is a SQLCipher database file
 * named by the MD5 hex of the user id and opened with the key from SessionManager's store. The
 * constructors load different amounts: a login name alone gives neither store, a user id gives
 * prefs and the file path, and a profile also opens an existing file. prepareDatabaseAsync sets
 * the path and prefs and runs initDatabase, after which getDbClient is usable.
 */
package com.prirator.abizbest.app;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.prirator.abizbest.api.Api;
import com.prirator.abizbest.api.json.NotificationCountResult;
import com.prirator.abizbest.api.json.NullResult;
import com.prirator.abizbest.app.background.SyncStatus;
import com.prirator.abizbest.app.db.CheckInfo;
import com.prirator.abizbest.app.db.CheckProductInfo;
import com.prirator.abizbest.app.db.Customer;
import com.prirator.abizbest.app.db.CustomerContacter;
import com.prirator.abizbest.app.db.InfoCommonParam;
import com.prirator.abizbest.app.db.InfoDeliveryAddress;
import com.prirator.abizbest.app.db.InfoEmployee;
import com.prirator.abizbest.app.db.Order;
import com.prirator.abizbest.app.db.OrderProduct;
import com.prirator.abizbest.app.db.Product;
import com.prirator.abizbest.app.db.ProductCategory;
import com.prirator.abizbest.app.db.ProductImage;
import com.prirator.abizbest.app.db.ProductInventory;
import com.prirator.abizbest.app.db.ProductSupplier;
import com.prirator.abizbest.app.db.Supplier;
import com.prirator.abizbest.app.db.SupplierContracter;
import com.prirator.abizbest.app.db.SupplierGroup;
import com.prirator.abizbest.app.db.Tag;
import com.prirator.abizbest.app.db.UserBasicInfo;
import com.prirator.abizbest.app.db.UserProfile;
import com.prirator.abizbest.app.db.WarehouseEnter;
import com.prirator.abizbest.app.db.WarehouseEnterProduct;
import com.prirator.abizbest.app.db.WarehouseOut;
import com.prirator.abizbest.app.db.WarehouseOutProduct;
import com.prirator.abizbest.app.moblie.R;
import com.prirator.support.v1.app.App;
import com.prirator.support.v1.database.Client;
import com.prirator.support.v1.util.ByteUtils;
import com.prirator.support.v1.util.RawResourceTools;
import com.prirator.support.v1.util.StringUtils;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

import rx.Observable;

import sunset.gitcore.android.database.SqlCipherClient;
import sunset.gitcore.android.observable.Timeouts;

/*
Per-user session state: the user's preferences, the encrypted local database
and cached server data such as notifications and the last sync result.
*/
public class UserSession {
    public static final String CURRENCY_SYMBOL = "元";

    /**
     * Keys into the per-user prefs. LOGIN_NAME_KEY is also read from SessionManager's shared
     * session preferences in the user-id constructor.
     */
    public static final String LOGIN_NAME_KEY = "KEY_LOGIN_NAME";
    public static final String LOGIN_PASSWORD_KEY = "KEY_LOGIN_PASSWORD";
    public static final String AUTO_LOGIN_KEY = "KEY_AUTOLOGIN";
    public static final String AUTO_SYNC_AFTER_LOGON_KEY = "KEY_AUTOSYNCAFTERLOGON";
    public static final String ONLY_WIFI_SYNC_KEY = "KEY_ONLYWIFISYNC";
    public static final String ONLY_WIFI_LOAD_IMAGE_KEY = "KEY_ONLYWIFILOADIMAGE";
    public static final String FIRST_SYNC_KEY = "KEY_FIRSTSYNC"; //never sync before
    public static final String NEW_USER_KEY = "KEY_NEWUSER"; //it's a brand new db
    public static final String LAST_SYNC_DATE_KEY = "KEY_LASTSYNCDATE";
    public static final String LAST_SYNC_RESULT_KEY = "KEY_LAST_SYNC_RESULT";
    public static final String CLIENT_GUID_KEY = "KEY_CLIENT_GUID";
    public static final String CLIENT_NOTIFICATION_KEY = "KEY_CLIENT_NOTIFICATION";//通知持久化
    public static final String DB_VERSION_KEY = "KEY_DB_VERSION";

    public static final String LAST_INFORMATION_KEY = "KEY_LAST_INFOMATION";//记录最近一次查询信息工作号
    public static final String RECID_KEY="KEY_RECID";//记录最近一次添加事务工作号

    /**
     * Maps audit codes "0" through "8", as strings, to display texts. "0" and "7" share a text, as
     * do "1" and "3". Any other code returns null from get.
     */
    public static final HashMap<String, String> AUDIT_STATUS_TEXTS = new HashMap<>();

    static {
        AUDIT_STATUS_TEXTS.put("0", "审核中");
        AUDIT_STATUS_TEXTS.put("1", "审核通过");
        AUDIT_STATUS_TEXTS.put("2", "审核未通过");
        AUDIT_STATUS_TEXTS.put("3", "审核通过");
        AUDIT_STATUS_TEXTS.put("4", "用户删除");
        AUDIT_STATUS_TEXTS.put("5", "审核删除");
        AUDIT_STATUS_TEXTS.put("6", "暂停");
        AUDIT_STATUS_TEXTS.put("7", "审核中");
        AUDIT_STATUS_TEXTS.put("8", "公司信息不完整");
    }


    private static App app;
    private static File dataDir;

    static {
        // Runs when the class is first loaded, so App.current() must already exist by then.
        // loadLibs loads the SQLCipher native libraries before any database opens.
        app = App.current();
        dataDir = app.getFilesDir();
        SQLiteDatabase.loadLibs(app);
    }

    public static final String DEFAULT_FLAG = "1";

    public static final String GUEST_LOGIN_NAME = "guest";

    /**
     * Set only by prepareDatabaseAsync. initDatabase uses it to build dbFile when no path has been
     * set yet.
     */
    private String userHash;
    /**
     * Base64 URL-safe MD5 of the store key followed by the login name. SessionRequestInterceptor
     * sends it as the _token_ parameter.
     */
    private String loginKeyHash;
    private String userIdHash;

    //DB REF
    private SQLiteDatabase database;
    private Client dbClient;

    private File dbFile;
    private SharedPreferences prefs;
    private String pendingStatus;
    private UserProfile profile;


    /**
     * Only the profile and loginKeyHash are set here. prefs and dbFile stay null, so the getters
     * return their defaults and the setters cannot be used until prepareDatabaseAsync loads prefs.
     */
    public UserSession(String loginName) {
        profile = new UserProfile();

        profile.setLoginName(loginName);

        loginKeyHash = StringUtils.toBase64URLSafeString(
                ByteUtils.toMD5Bytes(SessionManager.INSTANCE.getStore().key() + profile.getLoginName())
        );
    }

    public UserSession(long userId) {
        profile = new UserProfile();

        //look for shared prefs
        prefs = app.getSharedPreferences(String.valueOf(userId), Context.MODE_PRIVATE);

        profile.setUserId(userId);
        // The login name comes from the session-wide preferences, not the per-user file. If none
        // is stored it is "", which makes isGuest true.
        profile.setLoginName(SessionManager.INSTANCE.getSessionPreferences().getString(LOGIN_NAME_KEY, ""));

        loginKeyHash = StringUtils.toBase64URLSafeString(
                ByteUtils.toMD5Bytes(SessionManager.INSTANCE.getStore().key() + profile.getLoginName())
        );

        // Only the path is set; the database is not opened here.
        dbFile = new File(dataDir,
                StringUtils.toMD5HexString(String.valueOf(userId))
        );
    }

    /**
     * Computes the same file path and prefs name as prepareDatabaseAsync. It opens the database
     * only if the file already exists, so a first-time user has a null database until initDatabase
     * runs.
     */
    public UserSession(UserProfile profile) {
        String key = SessionManager.INSTANCE.getStore().key();
        this.profile = profile;
        prefs = app.getSharedPreferences(String.valueOf(profile.getUserId()), Context.MODE_PRIVATE);

        dbFile = new File(dataDir,
                StringUtils.toMD5HexString(String.valueOf(profile.getUserId()))
        );

        loginKeyHash = StringUtils.toBase64URLSafeString(
                ByteUtils.toMD5Bytes(key + profile.getLoginName())
        );

        userIdHash = StringUtils.toBase64URLSafeString(
                ByteUtils.toMD5Bytes(key + profile.getUserId())
        );

        if ((database == null || !database.isOpen()) && dbFile.exists()) {
            database = SQLiteDatabase.openOrCreateDatabase(dbFile, key, null);
            dbClient = new SqlCipherClient(database);
        }
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    public File getDbFile() {
        return dbFile;
    }

    public boolean hasStoredLogin() {
        return (prefs != null && prefs.contains(LOGIN_NAME_KEY));
    }

    public boolean hasValidUserId() {
        return profile.getUserId() > -1;
    }

    public boolean verifyNames(List<String> names) {
        return true;
    }

    public void setPendingStatus(String status) {
        pendingStatus = status;
    }

    public String getPendingStatus() {
        return pendingStatus;
    }

    public String getLoginKeyHash() {
        return loginKeyHash;
    }

    public String getUserIdHash() {
        return userIdHash;
    }

    /**
     * Each emitted count is saved through NotificationSaver before subscribers see it, so prefs
     * must be loaded.
     */
    public Observable<NotificationCountResult> fetchNotificationCount() {
        return Api.observeWithDefaults(new NotificationCountCall(this))
                .doOnNext(new NotificationSaver(this)); //cache each result
    }

    /**
     * Returns null when nothing has been cached or prefs are not loaded.
     */
    public NotificationCountResult getCachedNotification() {
        if (prefs != null && prefs.contains(CLIENT_NOTIFICATION_KEY)) {
            //deserialize
            return com.alibaba.fastjson.JSON.parseObject(prefs.getString(CLIENT_NOTIFICATION_KEY, ""), NotificationCountResult.class);
        } else {
            return null;
        }
    }

    public void saveNotification(NotificationCountResult notification) {
        //serialize
        prefs.edit().putString(CLIENT_NOTIFICATION_KEY, com.alibaba.fastjson.JSON.toJSONString(notification)).commit();
    }


    /**
     * Loads the hashes, prefs and path, which must happen before initDatabase runs. Errors pass
     * through SyncErrorSink, which ignores them, and still reach subscribers.
     */
    public Observable<NullResult> prepareDatabaseAsync() {
        String key = SessionManager.INSTANCE.getStore().key();
        userHash = StringUtils.toMD5HexString(String.valueOf(profile.getUserId()));
        userIdHash = StringUtils.toBase64URLSafeString(
                ByteUtils.toMD5Bytes(key + profile.getUserId())
        );
        //look for shared prefs
        prefs = app.getSharedPreferences(String.valueOf(profile.getUserId()), Context.MODE_PRIVATE);

        dbFile = new File(dataDir,
                userHash
        );
        return Timeouts.timeoutCallable(new DatabaseInitTask(this))
                .doOnError(new SyncErrorSink(this));
    }

    /**
     * The database field keeps the closed instance until initDatabase opens a new one. Clearing
     * the sync date needs prefs to be loaded.
     */
    public void resetDatabase(boolean clearSyncDate) {
        if (database != null) {
            database.close();
        }
        if (dbFile != null && dbFile.exists()) {
            dbFile.delete();
        }

        if (clearSyncDate) {
            prefs.edit().remove(LAST_SYNC_DATE_KEY).commit();
        }
    }

    /**
     * A missing file decides between two paths. A guest gets the copied file and a sync date. Any
     * other user is marked for seeding. Both get schema version 4. An existing file skips all of
     * this and is just opened.
     */
    public void initDatabase() {
        boolean seed = false;
        if (dbFile == null)
            dbFile = new File(dataDir, userHash);

        if (!dbFile.exists()) {
            if (isGuest()) {
                //copy preloaded data from DB file
                RawResourceTools.CopyFile(R.raw.guest, dbFile);
                //mark as recently synced
                setLastSyncDate(new Date());
            } else {
                seed = true;
            }
            setDbVersion(4);
        }

        String key = SessionManager.INSTANCE.getStore().key();

        // For a non-guest with no file, this call creates an empty encrypted file, which the
        // seeding step then fills.
        database = SQLiteDatabase.openOrCreateDatabase(dbFile, key, null);
        dbClient = new SqlCipherClient(database);
        dbClient.setLogger(new DatabaseLogger(this));

        // Creates 24 tables. An exception from any createTable skips the remaining ones and is
        // only printed, so initDatabase still returns normally.
        if (seed) {
            try {
                //create the schema of a new user database
                dbClient.createTable(Order.class);
                dbClient.createTable(OrderProduct.class);
                dbClient.createTable(Product.class);
                dbClient.createTable(ProductCategory.class);
                dbClient.createTable(ProductInventory.class);
                dbClient.createTable(ProductImage.class);
                dbClient.createTable(ProductSupplier.class);
                dbClient.createTable(Supplier.class);
                dbClient.createTable(SupplierContracter.class);
                dbClient.createTable(SupplierGroup.class);
                dbClient.createTable(Tag.class);
                dbClient.createTable(UserBasicInfo.class);
                dbClient.createTable(UserProfile.class);
                dbClient.createTable(WarehouseEnter.class);
                dbClient.createTable(WarehouseEnterProduct.class);
                dbClient.createTable(WarehouseOut.class);
                dbClient.createTable(WarehouseOutProduct.class);
                dbClient.createTable(CheckInfo.class);
                dbClient.createTable(CheckProductInfo.class);
                dbClient.createTable(Customer.class);
                dbClient.createTable(CustomerContacter.class);
                dbClient.createTable(InfoCommonParam.class);
                dbClient.createTable(InfoDeliveryAddress.class);
                dbClient.createTable(InfoEmployee.class);

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public boolean isGuest() {
        // An empty or null login name counts as a guest, the same as "guest".
        return StringUtils.isNullOrEmpty(profile.getLoginName()) || profile.getLoginName().equals(GUEST_LOGIN_NAME);
    }

    public SyncStatus getLastSyncResult() {
        if (prefs != null && prefs.contains(LAST_SYNC_RESULT_KEY)) {
            //deserialize
            return JSON.parseObject(prefs.getString(LAST_SYNC_RESULT_KEY, ""), SyncStatus.class, Feature.SupportNonPublicField);
        } else {
            return null;
        }
    }

    public void setLastSyncResult(SyncStatus status) {
        // Null removes a stored result. Any other status is stored as fastjson text.
        if (status == null && prefs != null && prefs.contains(LAST_SYNC_RESULT_KEY)) {
            prefs.edit().remove(LAST_SYNC_RESULT_KEY).commit();
        } else {
            prefs.edit().putString(LAST_SYNC_RESULT_KEY, JSON.toJSONString(status)).commit();
        }
    }

    public UserProfile getProfile() {
        return profile;
    }

    public SharedPreferences getPrefs() {
        return prefs;
    }

    public Client getDbClient() {
        return dbClient;
    }

    public String getLastInformation() {
        if (prefs != null && prefs.contains(LAST_INFORMATION_KEY)) {
            return prefs.getString(LAST_INFORMATION_KEY, "");
        } else {
            return "";
        }
    }

    public void setLastInformation(String information) {
        prefs.edit().putString(LAST_INFORMATION_KEY, information).commit();
    }

    /**
     * Returns -1 when no version has been stored or prefs are not loaded.
     */
    public int getDbVersion() {
        if (prefs != null && prefs.contains(DB_VERSION_KEY)) {
            return prefs.getInt(DB_VERSION_KEY, -1);
        } else {
            return -1;
        }
    }

    public void setDbVersion(int newVersion) {
        prefs.edit().putInt(DB_VERSION_KEY, newVersion).commit();
    }

    public String getClientGuid() {
        if (prefs != null && prefs.contains(CLIENT_GUID_KEY)) {
            return prefs.getString(CLIENT_GUID_KEY, "");
        } else {
            return "";
        }
    }

    public void setClientGuid(String guid) {
        prefs.edit().putString(CLIENT_GUID_KEY, guid).commit();
    }

    /**
     * These getters tolerate missing prefs by returning a default. isFirstSync and isOnlyWifiSync
     * default to false; isNewUser, isAutoLogin, isAutoSyncAllowed and isOnlyWifiLoadImage default
     * to true.
     */
    public boolean isFirstSync() {
        return prefs != null && prefs.getBoolean(FIRST_SYNC_KEY, false);
    }

    /**
     * Returns -1 when no value has been stored.
     */
    public long getRecId() {
        if (prefs != null && prefs.contains(RECID_KEY)) {
            return prefs.getLong(RECID_KEY, -1);
        } else {
            return -1;
        }
    }

    public void setRecId(long recId) {
        prefs.edit().putLong(RECID_KEY, recId).commit();
    }

    public void setFirstSync(boolean firstSync) {
        prefs.edit().putBoolean(FIRST_SYNC_KEY, firstSync).commit();
    }

    public boolean isNewUser() {
        return prefs == null || prefs.getBoolean(NEW_USER_KEY, true);
    }

    public void setNewUser(boolean newUser) {
        prefs.edit().putBoolean(NEW_USER_KEY, newUser).commit();
    }

    /**
     * Stored as epoch milliseconds. Returns null when the date has never been set.
     */
    public Date getLastSyncDate() {
        if (prefs != null && prefs.contains(LAST_SYNC_DATE_KEY)) {
            return new Date(prefs.getLong(LAST_SYNC_DATE_KEY, 0));
        } else {
            return null;
        }
    }

    /**
     * Needs a non-null date and loaded prefs. initDatabase calls this for guests right after
     * copying their file.
     */
    public void setLastSyncDate(Date lastSyncDate) {
        prefs.edit().putLong(LAST_SYNC_DATE_KEY, lastSyncDate.getTime()).commit();
    }


    public boolean isAutoLogin() {
        return prefs == null || prefs.getBoolean(AUTO_LOGIN_KEY, true);
    }

    public void setAutoLogin(boolean autoLogin) {
        prefs.edit().putBoolean(AUTO_LOGIN_KEY, autoLogin).commit();
    }

    public boolean isAutoSyncAllowed() {
        return prefs == null || prefs.getBoolean(AUTO_SYNC_AFTER_LOGON_KEY, true);
    }

    public void setAutoSyncAfterLogon(boolean allowed) {
        prefs.edit().putBoolean(AUTO_SYNC_AFTER_LOGON_KEY, allowed).commit();
    }

    public boolean isOnlyWifiSync() {
        return prefs != null && prefs.getBoolean(ONLY_WIFI_SYNC_KEY, false);
    }

    public void setOnlyWifiSync(boolean onlyWifiSync) {
        prefs.edit().putBoolean(ONLY_WIFI_SYNC_KEY, onlyWifiSync).commit();
    }

    public boolean isOnlyWifiLoadImage() {
        return prefs == null || prefs.getBoolean(ONLY_WIFI_LOAD_IMAGE_KEY, true);
    }

    public void setOnlyWifiLoadImage(boolean onlyWifiLoadImage) {
        prefs.edit().putBoolean(ONLY_WIFI_LOAD_IMAGE_KEY, onlyWifiLoadImage).commit();
    }

}
