/*
 * Retry button listener that reloads the current page in the plain helper's web view.
 */
package com.prirator.abizbest.app.logic;

import android.view.View;

class WebViewRetryClickListener implements View.OnClickListener
{
    final WebViewHelper helper;

    WebViewRetryClickListener(WebViewHelper helper)
    {
        this.helper = helper;
    }

    @Override
    public void onClick(View v)
    {
        helper.webView.reload();
    }
}
