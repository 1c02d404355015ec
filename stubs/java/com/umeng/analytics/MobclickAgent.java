package com.umeng.analytics;

import android.content.Context;

/**
 * Stand-in for UMeng analytics (a plain stand-in, not the library): there is no analytics service
 * here, so every call does nothing.
 */
public class MobclickAgent {

    public static void openActivityDurationTrack(boolean track) {
    }

    public static void reportError(Context context, Throwable error) {
    }

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }
}
