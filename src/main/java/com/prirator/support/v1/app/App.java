/*
 * Application subclass that stores itself in a static field when constructed, reads display
 * metrics in onCreate for the dp and pixel conversions, and exposes package details such as
 * version, signatures and meta-data. Static helpers launch dialer, share, store and browser
 * intents, query the activity manager for running services and foreground state, and set or cancel
 * a repeating broadcast alarm. The screen values read as zero until onCreate has run. The locale
 * setter only takes effect after setAutoLocale(false) has been called.
 */
package com.prirator.support.v1.app;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.net.Uri;
import android.util.DisplayMetrics;

import com.prirator.support.v1.util.StringUtils;

import java.util.List;
import java.util.Locale;

/**
 * Support storage and some convenience methods.
 */
public class App extends Application {

    /**
     * Set by the constructor so current() can hand out the instance without a Context; it stays
     * null until the platform has constructed the Application.
     */
    private static App current = null;
    private CrashHandler crashHandler;
    private int screenWidth;
    private int screenHeight;
    private float density;
    /**
     * Defaults to true, which makes setLocale do nothing until setAutoLocale(false) is called.
     */
    private boolean autoLocale = true;

    public App() {
        super();
        current = this;
    }

    /**
     * initialize screen information
     */
    private void initScreenInfo() {
        // These values are read only here, from onCreate, so they hold the display size and
        // density seen at startup.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        this.density = dm.density;
        this.screenWidth = dm.widthPixels;
        this.screenHeight = dm.heightPixels;
    }

    /**
     * @see android.app.Application#onCreate()
     */
    @Override
    public void onCreate() {
        initScreenInfo();
    }

    /**
     * Returns the stored handler when one was set; otherwise it builds a CrashHandler, whose
     * constructor installs it as the thread default handler.
     */
    public CrashHandler getCrashHandler() {
        if (this.crashHandler == null) {
            return new CrashHandler(getApplicationContext());
        } else {
            return this.crashHandler;
        }
    }

    public void setCrashHandler(CrashHandler crashHandler) {
        this.crashHandler = crashHandler;
    }

    public void setAutoLocale(boolean autoLocale) {
        this.autoLocale = autoLocale;
    }

    public boolean getAutoLocale() {
        return this.autoLocale;
    }

    /**
     * Sets application locale, only when the automatic locale is disabled
     *
     * @param locale the locale to apply
     */
    public void setLocale(Locale locale) {
        // Nothing changes while autoLocale is true; otherwise both the JVM default locale and the
        // resource configuration switch, so later string lookups use the new locale.
        if (!this.autoLocale) {
            Locale.setDefault(locale);
            Configuration config = getResources().getConfiguration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        }
    }

    /**
     * Get current version code of current app
     */
    public int getVersionCode() {
        try {
            // A missing own package is treated as unrecoverable and rethrown unchecked, unlike
            // getVersion, which falls back to an empty string.
            return this.getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    /**
     * 获取版本名称
     *
     * @return String
     */
    public String getVersion() {
        String version = "";
        try {
            // Any failure, or a null name, leaves the result as the empty string, so callers never
            // receive null.
            version = this.getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            if (version == null || version.length() < 0)
                version = "";
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return version;
    }

    /**
     * 获得应用程序的数字签名
     *
     * @return String
     */
    public String getSignature() {
        String signature = "";
        try {
            // GET_SIGNATURES must be passed, or the signatures array is not filled in.
            PackageInfo packageInfo = this.getPackageManager().getPackageInfo(
                    getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signs = packageInfo.signatures;
            if (signs.length > 0) {
                StringBuilder sb = new StringBuilder();
                for (Signature sign : signs) {
                    // Each signature is appended as its hex character string with no separator, so
                    // two signatures give one longer string.
                    sb.append(sign.toCharsString());
                }
                signature = sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return signature;
    }

    /**
     * Get the value of key in meta data.
     *
     * @return the value or {@code null} while not found.
     */
    public Object getMetaData(String key) {
        Object result = null;
        // A null or empty key, a missing package manager, absent meta-data or an unknown key all
        // yield null.
        if (!StringUtils.isNullOrEmpty(key)) {
            PackageManager pm;
            try {
                pm = getPackageManager();
                if (pm != null) {
                    ApplicationInfo appInfo = pm.getApplicationInfo(
                            getPackageName(), PackageManager.GET_META_DATA);
                    if (appInfo != null && appInfo.metaData != null)
                        result = appInfo.metaData.get(key);
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Getter of screenWidth
     *
     * @return the screenWidth
     */
    public int getScreenWidth() {
        return screenWidth;
    }

    /**
     * Getter of screenHeight
     *
     * @return the screenHeight
     */
    public int getScreenHeight() {
        return screenHeight;
    }

    /**
     * Getter of density
     *
     * @return the density
     */
    public float getDensity() {
        return density;
    }

    /**
     * Converts dp to pixels
     */
    public int dip2px(float dpValue) {
        // Adding 0.5 before truncating rounds to nearest: density 2.0 and 10.3 dp give 20.6 + 0.5
        // = 21.1, so 21 pixels.
        return (int) (this.density * dpValue + 0.5f);
    }

    /**
     * Converts pixels to dp
     */
    public int px2dip(float dpValue) {
        // Same rounding in the other direction: 45 pixels at density 2.0 give 22.5 + 0.5 = 23.
        return (int) (dpValue / this.density + 0.5f);
    }

    /**
     * Get the only context for whole life.
     *
     * @return the context
     */
    public static App current() {
        return current;
    }

    /**
     * Check if this device has a camera
     */
    public boolean checkCameraHardware(Context context) {
        // FEATURE_CAMERA reports a camera facing away from the screen.
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            // this device has a camera
            return true;
        } else {
            // no camera on this device
            return false;
        }
    }

    /**
     * phone dalling
     */
    public static void makeCall(Context context, String phoneNo) {
        // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to
        // the user.
        Intent dalling = new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + phoneNo));
        context.startActivity(dalling);
    }

    /**
     * Share the content with other apps
     */
    public static void makeShare(Context context, String content) {
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.setType("text/*");
        share.putExtra(Intent.EXTRA_TEXT, content);
        context.startActivity(share);
    }

    public static void goToMarket(Context context) {
        // The market scheme needs a store app to handle it, and the failure to find one is
        // caught here.
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NEW_TASK lets this start from a non-activity context such as the application itself.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }

    }

    public static void goToBrowser(Context context, String ulr) {
        try {
            if (!ulr.startsWith("http://") && !ulr.startsWith("https://")) {
                ulr = "http://" + ulr;
            }
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(ulr));
            context.startActivity(i);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static boolean isServiceRunning(Context ctx, String serviceName) {
        final ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every running service; the match is on the full class name,
        // so serviceName must include the package.
        List<ActivityManager.RunningServiceInfo> list = am.getRunningServices(Integer.MAX_VALUE);
        for (ActivityManager.RunningServiceInfo service : list) {
            if (service.service.getClassName().toString().equals(serviceName))
                return true;
        }

        return false;
    }

    public static boolean isServiceRunning(Context ctx, Class<?> clazz) {
        ActivityManager activityManager = (ActivityManager) ctx
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Unlike the string overload, only the first 30 services reported are checked.
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager
                .getRunningServices(30);

        if (serviceList.size() <= 0) {
            return false;
        }

        for (int i = 0; i < serviceList.size(); i++) {
            if (serviceList.get(i).service.getClassName().equals(
                    clazz.getName()))
                return true;
        }
        return false;
    }

    public static boolean isBackground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        // Returns false as soon as a process named like the package is visible or foreground; with
        // no such process, including an empty list, the app counts as background.
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(context.getPackageName())
                    && (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE
                    || appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)) {
                return false;
            }
        }
        return true;
    }

    /**
     * handle the notification alarm
     * (Perhaps you could know the difference between service and alarm.The service is aliving,but the alarm is periodic activity.)
     *
     * @param startTime   (for choose start time)
     * @param millis      (follow the time action)
     */
    public static void registerAlarmNotification(Context ctx, Intent alarmIntent, long startTime, long millis) {
        // Request code 0 with FLAG_UPDATE_CURRENT makes repeated calls with a matching intent
        // reuse one PendingIntent and replace its extras, so one alarm exists per intent.
        PendingIntent pi = PendingIntent.getBroadcast(ctx, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager am = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
        // ELAPSED_REALTIME_WAKEUP reads startTime on the elapsed-realtime clock and wakes the
        // device; millis is the repeat interval.
        am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, startTime, millis, pi);
    }

    /**
     * stop the notification alarm
     */
    public static void unregisterAlarmNotification(Context ctx, Intent alarmIntent) {
        // Rebuilding the PendingIntent with the same request code and a matching intent lets
        // cancel find the registered alarm; extras play no part in the match.
        PendingIntent pi = PendingIntent.getBroadcast(ctx, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager am = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
        am.cancel(pi);
    }

}
