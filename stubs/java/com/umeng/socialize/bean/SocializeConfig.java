package com.umeng.socialize.bean;

/**
 * Stand-in for UMeng social share (a plain stand-in, not the library; there is no sign-in or share
 * service here): the service's settings.
 */
public class SocializeConfig {

    /** Turns off the service's toasts; this stand-in shows none. */
    public void closeToast() {
    }
}
