package com.xiaomi.mipush.sdk;

import android.content.Context;

/**
 * Stand-in for the XiaoMi push SDK's registration entry (a plain stand-in, not the library).
 */
public class d {

    /** Registers for push, as {@link MiPushClient#registerPush}. */
    public static void a(Context context, String appId, String appKey) {
        MiPushClient.registerPush(context, appId, appKey);
    }
}
