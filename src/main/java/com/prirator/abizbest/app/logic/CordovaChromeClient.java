/*
 * Chrome client for the Cordova web view that passes page titles and icons to the
 * CordovaWebHelper's callback, when one is set. Touch icon URLs are only handed to the Cordova
 * superclass.
 */
package com.prirator.abizbest.app.logic;

import android.graphics.Bitmap;
import android.webkit.WebView;

import org.apache.cordova.engine.SystemWebChromeClient;
import org.apache.cordova.engine.SystemWebViewEngine;

class CordovaChromeClient extends SystemWebChromeClient
{
    final CordovaWebHelper helper;

    CordovaChromeClient(CordovaWebHelper helper, SystemWebViewEngine engine)
    {
        super(engine);
        this.helper = helper;
    }

    @Override
    public void onReceivedTitle(WebView view, String title)
    {
        // The callback is read on each event, so a callback set after attachTo still gets the
        // events.
        if(helper.callback != null)
        {
            helper.callback.onReceivedTitle(view, title);
        }
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon)
    {
        if(helper.callback != null)
        {
            helper.callback.onReceivedIcon(view, icon);
        }
    }

    @Override
    public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed)
    {
        super.onReceivedTouchIconUrl(view, url, precomposed);
    }
}
