/*
 * Main-thread handler for the plain helper: on any message it runs a javascript: URL in the
 * helper's web view that sets the page body's inner HTML to divToHide.
 */
package com.prirator.abizbest.app.logic;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class WebViewReloadHandler extends Handler
{
    final WebViewHelper helper;

    WebViewReloadHandler(WebViewHelper helper, Looper looper)
    {
        super(looper);
        this.helper = helper;
    }

    @Override
    public void handleMessage(Message msg)
    {
        String divToHide = "";
        helper.webView.loadUrl("javascript:" + "document.body.innerHTML=\"" + divToHide + "\"");
    }
}
