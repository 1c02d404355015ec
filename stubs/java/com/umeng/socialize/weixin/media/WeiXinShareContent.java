package com.umeng.socialize.weixin.media;

import com.umeng.socialize.media.BaseShareContent;

/**
 * Stand-in for UMeng social share (a plain stand-in, not the library; there is no sign-in or share
 * service here): the content of a share to WeChat.
 */
public class WeiXinShareContent extends BaseShareContent {
}
