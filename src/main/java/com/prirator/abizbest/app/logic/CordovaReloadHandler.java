/*
 * Main-thread handler for the Cordova helper: on any message it runs a javascript: URL in the
 * helper's web view that sets the page body's inner HTML to divToHide.
 */
package com.prirator.abizbest.app.logic;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class CordovaReloadHandler extends Handler
{
    final CordovaWebHelper helper;

    CordovaReloadHandler(CordovaWebHelper helper, Looper looper)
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
