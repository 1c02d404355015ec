package com.umeng.socialize.controller.listener;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;

/**
 * Stand-in for UMeng social share (a plain stand-in, not the library; there is no sign-in or share
 * service here): the listeners the app implements.
 */
public class SocializeListeners {

    /** Told when a share starts and when it ends, with its status code. */
    public interface SnsPostListener {

        void onStart();

        void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity entity);
    }
}
