package com.umeng.socialize.controller;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMediaObject;

/**
 * Stand-in for UMeng social share (a plain stand-in, not the library; there is no sign-in or share
 * service here). It keeps what the app hands it: the text, the media and the platform of the last share,
 * readable through its getters. Nothing is sent anywhere: a share starts and completes with
 * {@link #NOT_SHARED}.
 */
public class UMSocialService {

    /** The status code of every share here: not shared. */
    public static final int NOT_SHARED = -1;

    private final SocializeConfig config = new SocializeConfig();

    private String shareContent;

    private UMediaObject shareMedia;

    private SHARE_MEDIA sharedPlatform;

    UMSocialService() {
    }

    public SocializeConfig getConfig() {
        return config;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public void setShareMedia(UMediaObject shareMedia) {
        this.shareMedia = shareMedia;
    }

    public void directShare(Activity activity, SHARE_MEDIA platform, SocializeListeners.SnsPostListener listener) {
        sharedPlatform = platform;
        listener.onStart();
        listener.onComplete(platform, NOT_SHARED, new SocializeEntity());
    }

    public String getShareContent() {
        return shareContent;
    }

    public UMediaObject getShareMedia() {
        return shareMedia;
    }

    /** The platform of the last share, or null before any. */
    public SHARE_MEDIA getSharedPlatform() {
        return sharedPlatform;
    }
}
