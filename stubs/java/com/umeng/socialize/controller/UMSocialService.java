package com.umeng.socialize.controller;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMediaObject;

/**
 * Stand-in for UMeng social share (a plain stand-in, not the library; there is no sign-in or share
 * service here). It keeps the media and the platform of the last share, readable through its getters.
 * Nothing is sent anywhere: a share starts and completes with {@link #NOT_SHARED}.
 */
public class UMSocialService {

    /** The status code of every share here: not shared. */
    private static final int NOT_SHARED = -1;

    private final SocializeConfig config = new SocializeConfig();

    private UMediaObject shareMedia;

    private SHARE_MEDIA sharedPlatform;

    UMSocialService() {
    }

    public SocializeConfig getConfig() {
        return config;
    }

    /** The service's default text; the app's shares carry their own, so it is not kept. */
    public void setShareContent(String shareContent) {
    }

    public void setShareMedia(UMediaObject shareMedia) {
        this.shareMedia = shareMedia;
    }

    public void directShare(Activity activity, SHARE_MEDIA platform, SocializeListeners.SnsPostListener listener) {
        sharedPlatform = platform;
        listener.onStart();
        listener.onComplete(platform, NOT_SHARED, new SocializeEntity());
    }

    public UMediaObject getShareMedia() {
        return shareMedia;
    }

    /** The platform of the last share, or null before any. */
    public SHARE_MEDIA getSharedPlatform() {
        return sharedPlatform;
    }
}
