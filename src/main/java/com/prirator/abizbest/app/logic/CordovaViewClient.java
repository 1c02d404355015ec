/*
 * Cordova web view client that shows and hides the helper's overlays around each load. When a load
 * starts it hides the keyboard and the error view and shows the loading view. When the load
 * finishes it hides the loading view. On a load error it shows the error view and posts to the
 * helper's handler.
 */
package com.prirator.abizbest.app.logic;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;

import com.prirator.abizbest.common.DialogHelper;

import org.apache.cordova.engine.SystemWebViewClient;
import org.apache.cordova.engine.SystemWebViewEngine;

class CordovaViewClient extends SystemWebViewClient
{
    final CordovaWebHelper helper;

    CordovaViewClient(CordovaWebHelper helper, SystemWebViewEngine engine)
    {
        super(engine);
        this.helper = helper;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon)
    {
        DialogHelper.hideKeyboard(helper.activity);

        helper.errorView.setVisibility(View.GONE);
        helper.loadingView.setVisibility(View.VISIBLE);

        // Clears the flag that goBack sets, so the flag only covers the next page that starts.
        if(helper.reloadPending)
        {
            helper.reloadPending = false;
        }

        if(helper.callback != null)
        {
            helper.callback.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url)
    {
        helper.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
    {
        helper.errorView.setVisibility(View.VISIBLE);
        // CordovaReloadHandler never reads the what value, so any message triggers its body
        // rewrite.
        helper.handler.sendEmptyMessage(1);
    }
}
