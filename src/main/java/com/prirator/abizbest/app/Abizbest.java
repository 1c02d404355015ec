/*
 * Application singleton whose onCreate sets up Xiaomi push, forces a zh-CN locale, builds the
 * Dagger AppComponent, and installs the crash handler and file logging. It then uses that
 * component to inject itself, the Api singleton and SessionManager.INSTANCE. The order of onCreate
 * matters: AppModule's static country and language are read before the component is built, and
 * injection runs only after the component exists. Other code reaches this object through
 * getInstance.
 */
package com.prirator.abizbest.app;

import android.app.ActivityManager;

import com.prirator.abizbest.api.Api;
import com.prirator.support.v1.app.App;
import com.prirator.support.v1.diagnostics.android.Log;
import com.prirator.support.v1.diagnostics.android.LogTrace;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * 应用级单例,同时与Dagger依赖注册相关
 */
public class Abizbest extends App {

    /**
     * Filled by appComponent.injectApp(this) at the end of onCreate, so it is null until then.
     */
    @Inject
    Session serviceComponent;
    private AppComponent appComponent;
    public static final String XIAOMI_APP_ID = "YOUR_XIAOMI_APP_ID";
    public static final String XIAOMI_APP_KEY = "YOUR_XIAOMI_APP_KEY";
    public final static String VERSION_NAME = "3.8.1.16";
    public final static int VERSION_CODE = 4;

    public Session getServiceComponent() {
        return serviceComponent;
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This call runs only in the main process; the call on the next line runs in every
        // process.
        if (isMainProcess()) {
            com.xiaomi.mipush.sdk.d.a(this, XIAOMI_APP_ID, XIAOMI_APP_KEY);
        }
        com.xiaomi.mipush.sdk.c.a(this, new PushLogger(this));
        setAutoLocale(false);
        setLocale(new Locale("zh", "CN"));
        // Set from Locale.getDefault() after setLocale and before new AppModule(this) is built
        // below.
        AppModule.country = Locale.getDefault().getCountry();
        AppModule.language = Locale.getDefault().getLanguage();
        appComponent = DaggerAppComponent.builder().setAppModule(new AppModule(this)).build();
        setCrashHandler(new LogicCrashHandler(getApplicationContext()));
        // The level comes from the session preferences and defaults to 6 when the key is unset;
        // rolling days is set to 7.
        int level = SessionManager.INSTANCE.getSessionPreferences().getInt(SessionManager.LOG_LEVEL_KEY, 6);
        Log.warpLogTrace(new LogTrace("log", getApplicationContext()).setLogLevel(level).setRollingDays(7));


        MobclickAgent.openActivityDurationTrack(false);

        appComponent.injectApp(this);
        appComponent.injectApi(Api.getInstance());
        appComponent.injectSession(SessionManager.INSTANCE);
    }

    /**
     * Returns true only when a running process has this pid and a name equal to the package name,
     * so a secondary process named like "package:push" fails the name check.
     */
    private boolean isMainProcess() {
        ActivityManager am =((ActivityManager)getSystemService(android.content.Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Casts App.current(), so it works only while this subclass is the running application.
     */
    public static Abizbest getInstance() {
        return (Abizbest)App.current();
    }


}
