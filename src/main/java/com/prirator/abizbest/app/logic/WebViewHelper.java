/*
 * Embeds a plain WebView with JavaScript enabled into a given container, with loading and error
 * overlays and a retry button. Callers create it with from(activity), set the URL and an optional
 * callback, and then call attachTo. goBack, reload and destroyWebView use the web view that
 * attachTo creates. The package-visible fields are shared with the matching chrome client, view
 * client, reload handler and retry listener.
 */
package com.prirator.abizbest.app.logic;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import com.prirator.abizbest.app.moblie.R;

public class WebViewHelper
{
    Activity activity;
    WebView webView;
    private View rootView;
    View errorView;
    private Button retryButton;
    private View loadingView;
    private String url;
    WebViewHelperCallback callback;
    /**
     * Bound to the main looper, so error messages from WebViewClientImpl are handled on the UI
     * thread.
     */
    Handler handler = new WebViewReloadHandler(this, Looper.getMainLooper());
    boolean reloadPending;

    @SuppressLint("SetJavaScriptEnabled")
    public void attachTo(ViewGroup attachTo)
    {
        // Setup runs only on the first call. Later calls reuse the views and only load the stored
        // URL again, even when a different container is passed.
        if (rootView == null)
        {
            LayoutInflater inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rootView = inflater.inflate(R.layout.element_webview, attachTo, false);

            errorView = rootView.findViewById(R.id.layout_error);
            errorView.setVisibility(View.GONE);
            retryButton = (Button)rootView.findViewById(R.id.btn_network_error);
            retryButton.setOnClickListener(new WebViewRetryClickListener(this));

            loadingView = rootView.findViewById(R.id.layout_loading);
            loadingView.setVisibility(View.GONE);
            View loadingRef = rootView.findViewById(R.id.pb_loading);
            AnimationDrawable loadingDrawable = (AnimationDrawable)loadingRef.getBackground();
            loadingDrawable.start();

            webView = (WebView)rootView.findViewById(R.id.wv_webview);
            // utf-8 is used for pages that declare no encoding.
            webView.getSettings().setDefaultTextEncodingName("utf-8");
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebChromeClient(new WebViewChromeClient(this));
            webView.setWebViewClient(new WebViewClientImpl(this));

            attachTo.addView(rootView);
        }

        webView.loadUrl(url);
    }

    public void onPaused(boolean keepRunning)
    {
    }

    public void onResumed(boolean keepRunning)
    {
    }

    public void onStarted()
    {
    }

    public void onStopped()
    {

    }

    public void destroyWebView()
    {
        // After destroy the web view must not be used again. attachTo does not recreate it,
        // because rootView stays set.
        webView.destroy();
    }

    public boolean goBack()
    {
        if (webView.canGoBack())
        {
            // Marks the next page start as a back navigation; WebViewClientImpl clears the flag in
            // onPageStarted.
            reloadPending = true;
            webView.goBack();
            return true;
        }

        return false;
    }

    public WebViewHelper setCallback(WebViewHelperCallback callback)
    {
        this.callback = callback;

        return this;
    }

    public WebViewHelper setUrl(String url) {
        this.url = url;
        return this;
    }

    public WebViewHelper reload()
    {
        webView.reload();

        return this;
    }

    public static WebViewHelper from(Activity activity)
    {
        WebViewHelper helper = new WebViewHelper();
        helper.activity = activity;
        return helper;
    }

    public interface WebViewHelperCallback
    {
        void onReceivedTitle(WebView webView, String title);
        void onReceivedIcon(WebView webView, Bitmap icon);
        void onPageStarted(WebView webView, String url, Bitmap icon);
    }
}
