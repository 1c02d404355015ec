package com.prirator.abizbest.app.logic.phone.home.activity;

import android.app.Activity;
import android.os.Bundle;

import com.prirator.support.v1.app.App;

/**
 * Hands the "url" extra of a push message to the browser and closes.
 */
public class PushGoToWebBrowserActivity extends Activity {

    /**
     * Has no screen of its own: it passes the "url" extra to the browser and finishes at once.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.goToBrowser(this, getIntent().getStringExtra("url"));
        finish();
    }
}
