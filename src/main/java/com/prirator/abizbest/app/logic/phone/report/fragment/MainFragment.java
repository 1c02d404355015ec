/*
 * Builds a screen that shows one of three server-rendered reports in a Cordova-backed web view.
 * The report is chosen by the int extra "index" of the hosting activity's intent. initSections
 * inflates the action bar and body, and wraps the web view in a Cordova engine set up with the
 * plugins and preferences from the app's Cordova configuration. It then installs
 * ReportWebViewClient and loads the first report URL. The client reads and writes this fragment's
 * package-private fields directly to keep the title, spinner and error panel in step with page
 * loads, while the lifecycle callbacks forward start, stop and destroy to Cordova.
 */
package com.prirator.abizbest.app.logic.phone.report.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.prirator.abizbest.app.SessionManager;
import com.prirator.abizbest.app.logic.LayoutHelper;
import com.prirator.abizbest.app.logic.LogicFragment;
import com.prirator.abizbest.app.moblie.R;
import com.prirator.abizbest.common.DialogHelper;

import org.apache.cordova.ConfigXmlParser;
import org.apache.cordova.CordovaInterfaceImpl;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.CordovaWebViewImpl;
import org.apache.cordova.engine.SystemWebView;
import org.apache.cordova.engine.SystemWebViewEngine;

/**
 * Shows a report page in a Cordova web view
 */
public class MainFragment extends LogicFragment implements View.OnClickListener {
    /**
     * Package-private, like reportType, navigatedBack, loadingView and errorView, because
     * ReportWebViewClient reads or changes these directly on page events.
     */
    TextView titleView;
    private long userId;
    /**
     * Holds the view id of the home button that opened this screen, or -1 when the intent has no
     * "index" extra; for -1, initSections loads no page.
     */
    int reportType;
    private SystemWebView webView;
    private CordovaWebView cordovaWebView;
    /**
     * Set when goBackInWebView steps back through history; ReportWebViewClient clears it at the
     * next page start.
     */
    boolean navigatedBack = false;
    private String currentUrl = "";
    View loadingView;
    View errorView;
    private LayoutHelper actionBar;
    private LayoutHelper contentView;
    private View contentLayout;
    private ImageButton backButton;
    private View retryButton;
    // The system property abizbest.server, when set, points the report pages at <server>/web
    public static String baseUrl() {
        return System.getProperty("abizbest.server") == null
                ? "http://appserver.example/web" : System.getProperty("abizbest.server") + "/web";
    }
    /**
     * Appended unchanged as the catCode query parameter of the statistic and inventory URLs;
     * nothing in this class assigns it after initialisation.
     */
    private String catCode = "";

    /**
     * Used by the retry button: it makes the content area and spinner visible and hides the error
     * panel before reloading, because onPageFinished does not hide an error panel shown by
     * ReportWebViewClient.
     */
    private void showLoadingState() {
        contentLayout.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
    }

    /**
     * Builds the chart URL without paging parameters, e.g. user 42 gives
     * <base>/orders/0/chart?userId=42.
     */
    private void loadChartUrl() {
        titleView.setText(R.string.report_main_1);
        currentUrl = baseUrl() + "/orders/0/chart?userId=" + userId;
        webView.loadUrl(currentUrl);
    }

    final void showTitle() {
        titleView.setVisibility(View.VISIBLE);
    }

    /**
     * Only called for report 2 or 3. The branch sets the path, then paging for the first ten rows
     * is appended, e.g. report 3 with user 42 gives
     * <base>/inventory?userId=42&catCode=<catCode>&page=1&perPage=10.
     */
    private void loadReportUrl() {
        if (reportType == R.id.btn_home_main_report_2) {
            titleView.setText(R.string.report_main_2);
            currentUrl = baseUrl() + "/orders/statistic?userId=" + userId + "&catCode=" + catCode;
        } else if (reportType == R.id.btn_home_main_report_3) {
            titleView.setText(R.string.report_main_3_title_1);
            currentUrl = baseUrl() + "/inventory?userId=" + userId + "&catCode=" + catCode;
        }
        currentUrl = currentUrl + "&page=1&perPage=10";
        webView.loadUrl(currentUrl);
    }

    @Override
    public void onStart() {
        // cordovaWebView is created in initSections, so that method must have run before onStart,
        // or this call throws NullPointerException.
        cordovaWebView.handleStart();
        super.onStart();
    }

    @Override
    public void onStop() {
        cordovaWebView.handleStop();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Forwards destroy to Cordova before the fragment's views are released.
        cordovaWebView.handleDestroy();
        super.onDestroyView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initSections() {
        // Reads the signed-in user's id from the global session; every report URL carries it.
        userId = SessionManager.INSTANCE.getSession().getProfile().getUserId();
        reportType = getActivity().getIntent().getIntExtra("index", -1);
        // Initialize the actionbar
        actionBar = getActionBar();
        actionBar.inflateChild(R.layout.actionbar_common_with_close);
        backButton = (ImageButton) actionBar.findChild(R.id.btn_actionbar_back);
        backButton.setOnClickListener(this);

        titleView = (TextView) actionBar.findChild(R.id.tv_actionbar_title);

        // Initialize the content
        contentView = getBody();
        contentView.inflateChild(R.layout.fragment_report_main_home);
        contentLayout = (View) contentView.findChild(R.id.layout_custom);
        errorView = (View) contentView.findChild(R.id.layout_error);
        errorView.setVisibility(View.GONE);
        retryButton = (View) contentView.findChild(R.id.btn_network_error);
        retryButton.setOnClickListener(this);
        loadingView = (View) contentView.findChild(R.id.layout_loading);
        // The spinner starts visible, and ReportWebViewClient hides it in onPageFinished.
        loadingView.setVisibility(View.VISIBLE);
        webView = (SystemWebView) contentView.findChild(R.id.wv_webview);

        // Plugin entries and preferences must be parsed before init is called on the Cordova web
        // view below.
        ConfigXmlParser parser = new ConfigXmlParser();
        parser.parse(getActivity());
        SystemWebViewEngine engine = new SystemWebViewEngine(webView);
        cordovaWebView = new CordovaWebViewImpl(engine);
        cordovaWebView.init(new CordovaInterfaceImpl(getActivity()), parser.getPluginEntries(), parser.getPreferences());
        // Installed after Cordova init, so it is the client in effect when the first URL loads
        // below.
        webView.setWebViewClient(new ReportWebViewClient(this, engine));
        // Reports 2 and 3 share loadReportUrl, which picks the path from reportType; any other
        // value, including the -1 default, loads nothing.
        switch (reportType) {
            case R.id.btn_home_main_report_1:
                loadChartUrl();
                break;
            case R.id.btn_home_main_report_2:
                loadReportUrl();
                break;
            case R.id.btn_home_main_report_3:
                loadReportUrl();
                break;
        }
    }

    /**
     * Returns true only when the web view had history to step back into, and marks navigatedBack
     * in that case; otherwise it returns false and leaves the history untouched.
     */
    public boolean goBackInWebView() {
        if (webView.canGoBack()) {
            webView.goBack();
            navigatedBack = true;
            return navigatedBack;
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        // Any click first hides the soft keyboard.
        DialogHelper.hideKeyboard(getActivity());

        switch (view.getId()) {
            case R.id.btn_actionbar_back:
                // Back closes the whole activity rather than popping a fragment.
                getActivity().finish();
                break;
            case R.id.btn_network_error:
                showLoadingState();
                // Reloads the web view's current page, which may differ from currentUrl after
                // in-page navigation.
                webView.reload();
                break;

        }
    }

}
