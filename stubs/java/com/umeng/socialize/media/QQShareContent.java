package com.umeng.socialize.media;

/**
 * Stand-in for UMeng social share (a plain stand-in, not the library; there is no sign-in or share
 * service here): the content of a share to QQ.
 */
public class QQShareContent extends BaseShareContent {
}
