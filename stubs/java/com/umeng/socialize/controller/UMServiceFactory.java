package com.umeng.socialize.controller;

/**
 * Stand-in for UMeng social share (a plain stand-in, not the library; there is no sign-in or share
 * service here): one service for the app's one descriptor, so a test reads what was shared from it.
 */
public class UMServiceFactory {

    private static final UMSocialService service = new UMSocialService();

    public static UMSocialService getUMSocialService(String descriptor) {
        return service;
    }
}
