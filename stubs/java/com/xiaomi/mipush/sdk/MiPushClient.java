package com.xiaomi.mipush.sdk;

import android.content.Context;

/**
 * Stand-in for the XiaoMi push SDK's client (a plain stand-in, not the library). There is no push
 * service here: registering does nothing. A registration result reaches the app only as a command
 * intent delivered to its {@link PushMessageReceiver}.
 */
public class MiPushClient {

    public static void registerPush(Context context, String appId, String appKey) {
    }
}
