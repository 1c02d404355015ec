package com.umeng.socialize.sso;

import android.content.Context;

/**
 * Stand-in for UMeng social share (a plain stand-in, not the library; there is no sign-in or share
 * service here): the QQ platform's handler.
 */
public class UMQQSsoHandler {

    public UMQQSsoHandler(Context context, String appId, String appKey) {
    }

    /** Adds the platform to the service; this stand-in has no platforms to add to. */
    public void addToSocialSDK() {
    }
}
