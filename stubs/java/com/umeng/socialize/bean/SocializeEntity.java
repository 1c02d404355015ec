package com.umeng.socialize.bean;

/**
 * Stand-in for UMeng social share (a plain stand-in, not the library; there is no sign-in or share
 * service here): the entity handed to a post listener when a share ends.
 */
public class SocializeEntity {
}
