/*
 * Chrome client for a plain WebView that passes title and icon events to the WebViewHelper's
 * callback, when one is set. Progress updates are ignored, and touch icon URLs go to the default
 * handling.
 */
package com.prirator.abizbest.app.logic;

import android.graphics.Bitmap;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebViewChromeClient extends WebChromeClient
{
    final WebViewHelper helper;

    WebViewChromeClient(WebViewHelper helper)
    {
        super();
        this.helper = helper;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress)
    {

    }

    @Override
    public void onReceivedTitle(WebView view, String title)
    {
        // The callback is read on each event, so one set after attachTo is still used.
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
