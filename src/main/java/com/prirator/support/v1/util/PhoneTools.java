package com.prirator.support.v1.util;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public class PhoneTools {

    /**
     * The device id; where the system withholds it (Android 10 and later), the ANDROID_ID.
     */
    @SuppressWarnings("deprecation")
    public static String getIMEI(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Null without telephony; on newer versions it may throw SecurityException, which
            // lands in the catch below.
            String imei = tm.getDeviceId();
            if (imei != null) {
                return imei;
            }
        } catch (SecurityException e) {
            // no READ_PHONE_STATE, or not allowed on this version
        }
        // Reached both on a null id and on SecurityException.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
