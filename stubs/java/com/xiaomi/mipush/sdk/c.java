package com.xiaomi.mipush.sdk;

import android.content.Context;

/**
 * Stand-in for the XiaoMi push SDK's logger setting (a plain stand-in, not the library).
 */
public class c {

    /** Sets the push logger; this stand-in has nothing to log, so it is not used. */
    public static void a(Context context, com.xiaomi.a.a.c.a logger) {
    }
}
