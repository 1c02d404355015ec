package com.umeng.socialize.media;

/**
 * Stand-in for UMeng social share (a plain stand-in, not the library; there is no sign-in or share
 * service here): one share's content for the platform's content classes; its title and text are kept.
 */
public abstract class BaseShareContent implements UMediaObject {

    private String title;

    private String shareContent;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    /**
     * The image and the URL are dropped here, unlike the real class.
     */
    public void setShareImage(UMImage shareImage) {
    }

    public void setTargetUrl(String targetUrl) {
    }

    public String getTitle() {
        return title;
    }

    public String getShareContent() {
        return shareContent;
    }
}
