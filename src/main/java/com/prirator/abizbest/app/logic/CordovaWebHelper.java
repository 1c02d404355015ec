/*
 * Builds a Cordova-backed web view inside a given container, with loading and error overlays and a
 * retry button, and passes lifecycle calls on to the Cordova web view. Callers create it with
 * from(activity), set a URL and an optional callback through the chained setters, and then call
 * attachTo. The lifecycle methods, goBack and reload use objects that attachTo creates, so
 * attachTo must run first. The package-visible fields are shared state that the Cordova chrome
 * client, view client, reload handler and retry listener read and write.
 */
package com.prirator.abizbest.app.logic;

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

import org.apache.cordova.ConfigXmlParser;
import org.apache.cordova.CordovaInterfaceImpl;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.CordovaWebViewImpl;
import org.apache.cordova.engine.SystemWebView;
import org.apache.cordova.engine.SystemWebViewEngine;

public class CordovaWebHelper
{
    Activity activity;
    SystemWebView webView;
    private CordovaWebView cordovaWebView;
    private View rootView;
    View errorView;
    private Button retryButton;
    View loadingView;
    private String url;
    CordovaWebViewCallback callback;
    /**
     * Bound to the main looper, so messages from CordovaViewClient are handled on the UI thread.
     */
    Handler handler = new CordovaReloadHandler(this, Looper.getMainLooper());
    /**
     * Set by goBack and cleared by CordovaViewClient when the next page starts.
     */
    boolean reloadPending;

    public void attachTo(ViewGroup attachTo)
    {
        // Inflation and Cordova setup happen only on the first call. Later calls reuse the same
        // views and only load the URL again. The root view is not re-added, even when a different
        // container is passed.
        if (rootView == null)
        {
            LayoutInflater inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rootView = inflater.inflate(R.layout.fragment_logic_cordova, attachTo, false);

            errorView = rootView.findViewById(R.id.layout_error);
            errorView.setVisibility(View.GONE);
            retryButton = (Button)rootView.findViewById(R.id.btn_network_error);
            retryButton.setOnClickListener(new CordovaRetryClickListener(this));

            loadingView = rootView.findViewById(R.id.layout_loading);
            loadingView.setVisibility(View.VISIBLE);
            View loadingRef = rootView.findViewById(R.id.pb_loading);
            // The cast requires the pb_loading view's background to be an AnimationDrawable,
            // otherwise it throws ClassCastException.
            AnimationDrawable loadingDrawable = (AnimationDrawable)loadingRef.getBackground();
            loadingDrawable.start();

            webView = (SystemWebView)rootView.findViewById(R.id.wv_webview);

            ConfigXmlParser parser = new ConfigXmlParser();
            parser.parse(activity);

            SystemWebViewEngine engine = new SystemWebViewEngine(webView);
            cordovaWebView = new CordovaWebViewImpl(engine);
            CordovaInterfaceImpl cordovaInterface = new CordovaInterfaceImpl(this.activity);

            // Plugin entries and preferences come from the Cordova config parsed just above.
            cordovaWebView.init(cordovaInterface, parser.getPluginEntries(), parser.getPreferences());
            webView.setWebChromeClient(new CordovaChromeClient(this, engine));
            webView.setWebViewClient(new CordovaViewClient(this, engine));

            attachTo.addView(rootView);
        }

        // Loads the URL stored by setUrl on every call, including repeat calls.
        webView.loadUrl(url);
    }

    public void pauseWebView(boolean keepRunning)
    {
        cordovaWebView.handlePause(keepRunning);
    }

    public void resumeWebView(boolean keepRunning)
    {
        cordovaWebView.handleResume(keepRunning);
    }

    public void startWebView()
    {
        cordovaWebView.handleStart();
    }

    public void stopWebView()
    {
        cordovaWebView.handleStop();
    }

    public void destroyWebView()
    {
        cordovaWebView.handleDestroy();
    }

    public boolean goBack()
    {
        // Returns false when there is no history, so the caller can apply its own back handling.
        if (webView.canGoBack())
        {
            reloadPending = true;
            webView.goBack();
            return true;
        }

        return false;
    }

    public CordovaWebHelper setCallback(CordovaWebViewCallback callback)
    {
        this.callback = callback;

        return this;
    }

    public CordovaWebHelper setUrl(String url) {
        this.url = url;
        return this;
    }

    public CordovaWebHelper reload()
    {
        webView.reload();

        return this;
    }

    public static CordovaWebHelper from(Activity activity)
    {
        CordovaWebHelper helper = new CordovaWebHelper();
        helper.activity = activity;
        return helper;
    }

    public interface CordovaWebViewCallback
    {
        void onReceivedTitle(WebView webView, String title);
        void onReceivedIcon(WebView webView, Bitmap icon);
        void onPageStarted(WebView webView, String url, Bitmap icon);
    }
}
