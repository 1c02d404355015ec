/*
 * Client for a plain WebView that loads every link inside the helper's web view and toggles the
 * error overlay. When a load starts it hides the keyboard and the error view and notifies the
 * callback. On a load error it shows the error view and posts to the helper's handler.
 */
package com.prirator.abizbest.app.logic;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.prirator.abizbest.common.DialogHelper;

class WebViewClientImpl extends WebViewClient
{
    final WebViewHelper helper;

    WebViewClientImpl(WebViewHelper helper)
    {
        super();
        this.helper = helper;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        // Loads the URL in this view itself and returns true to tell WebView the request has been
        // handled.
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon)
    {
        DialogHelper.hideKeyboard(helper.activity);

        helper.errorView.setVisibility(View.GONE);

        if(!helper.reloadPending)
        {
        }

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
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
    {
        helper.errorView.setVisibility(View.VISIBLE);
        helper.handler.sendEmptyMessage(1);
    }
}
