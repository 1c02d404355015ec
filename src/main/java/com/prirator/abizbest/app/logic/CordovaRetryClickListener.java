/*
 * Retry button listener that reloads the current page in the Cordova helper's web view.
 */
package com.prirator.abizbest.app.logic;

import android.view.View;

class CordovaRetryClickListener implements View.OnClickListener
{
    final CordovaWebHelper helper;

    CordovaRetryClickListener(CordovaWebHelper helper)
    {
        this.helper = helper;
    }

    @Override
    public void onClick(View v)
    {
        helper.webView.reload();
    }
}
