package com.umeng.socialize.weixin.controller;

import android.content.Context;

/**
 * Stand-in for UMeng social share (a plain stand-in, not the library; there is no sign-in or share
 * service here): the WeChat platform's handler (friends, or moments with setToCircle(true)).
 */
public class UMWXHandler {

    public UMWXHandler(Context context, String appId, String appSecret) {
    }

    public void showCompressToast(boolean show) {
    }

    /**
     * Ignored here; the real handler then shares to moments.
     */
    public void setToCircle(boolean toCircle) {
    }

    /** Adds the platform to the service; this stand-in has no platforms to add to. */
    public void addToSocialSDK() {
    }
}
