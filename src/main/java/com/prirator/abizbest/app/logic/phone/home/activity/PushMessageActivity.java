/*
 * Shows a web page inside the app, with the page's own title in the action bar. onCreate builds a
 * WebViewHelper for the URL from getUrl and attaches it to the layout. The helper then reports the
 * title back through the callback methods. Subclasses such as PushInfomationActivity change only
 * getUrl. onDestroy releases the helper's web view.
 */
package com.prirator.abizbest.app.logic.phone.home.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.prirator.abizbest.app.logic.LogicActivity;
import com.prirator.abizbest.app.logic.WebViewHelper;
import com.prirator.abizbest.app.moblie.R;

/**
 * Shows the web page of a push or system message (the "url" extra), titled by the page.
 */
public class PushMessageActivity extends LogicActivity implements View.OnClickListener, WebViewHelper.WebViewHelperCallback {
    private WebViewHelper webViewHelper;
    private TextView titleView;

    /**
     * Reads the "url" extra, or gives null when there is none. Subclasses override this to supply
     * a fallback.
     */
    protected String getUrl() {
        return getIntent().getStringExtra("url");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_webview);
        findViewById(R.id.btn_actionbar_back).setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.tv_actionbar_title);
        // The URL is read here, once, so getUrl must work as soon as the intent is available.
        webViewHelper = WebViewHelper.from(this).setUrl(getUrl()).setCallback(this);
        webViewHelper.attachTo((ViewGroup) findViewById(R.id.layout_webview));
    }

    @Override
    protected void onDestroy() {
        // Destroys the web view before super.onDestroy, while the activity still exists.
        webViewHelper.destroyWebView();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // 网页能后退时先后退
        if (!webViewHelper.goBack())
            finish();
    }

    @Override
    public void onClick(View v) {
        // The action-bar back button closes the activity at once and skips the page history that
        // onBackPressed walks first.
        finish();
    }

    @Override
    public void onReceivedTitle(WebView webView, String title) {
        // Every title the page reports replaces the current one.
        titleView.setText(title);
    }

    @Override
    public void onReceivedIcon(WebView webView, Bitmap icon) {
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap icon) {
    }
}
