/*
 * Drives the report screen from web view events. Links under the report base URL stay in this web
 * view, and each page start shows the spinner and retitles the action bar from the report type and
 * URL path. Page finish hides the spinner, and a load error shows the error panel, which stays
 * until MainFragment's retry hides it. State is shared through MainFragment's package-private
 * fields rather than callbacks.
 */
package com.prirator.abizbest.app.logic.phone.report.fragment;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;

import com.prirator.abizbest.app.moblie.R;
import com.prirator.abizbest.common.DialogHelper;

import org.apache.cordova.engine.SystemWebViewClient;
import org.apache.cordova.engine.SystemWebViewEngine;

class ReportWebViewClient extends SystemWebViewClient {
    final MainFragment fragment;

    ReportWebViewClient(MainFragment fragment, SystemWebViewEngine engine) {
        super(engine);
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // A URL under <base>/ is loaded into the same view and reported as handled; anything else,
        // including null, falls through to Cordova's own handling.
        if (url != null && url.startsWith(MainFragment.baseUrl() + "/")) {
            view.loadUrl(url);
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        DialogHelper.hideKeyboard(fragment.getActivity());
        // Shown on every page start, including navigation within a report, and hidden again in
        // onPageFinished.
        fragment.loadingView.setVisibility(View.VISIBLE);

        switch (fragment.reportType) {
            case R.id.btn_home_main_report_1:
                fragment.titleView.setText(fragment.getResources().getString(R.string.report_main_1));
                break;
            case R.id.btn_home_main_report_2:
                // Pages under <base>/404 keep whatever title is already showing.
                if (!url.startsWith(MainFragment.baseUrl() + "/404")) {
                    // Any report-2 page outside /orders/statistic gets the order-collect title;
                    // statistic pages, chart or not, get the report 2 title.
                    if (!url.startsWith(MainFragment.baseUrl() + "/orders/statistic")) {
                        fragment.showTitle();
                        fragment.titleView.setText(fragment.getResources().getString(R.string.report_order_collect));
                    } else if (url.startsWith(MainFragment.baseUrl() + "/orders/statistic_chart")) {
                        fragment.titleView.setText(fragment.getString(R.string.report_main_2));
                    } else {
                        fragment.titleView.setText(fragment.getString(R.string.report_main_2));
                    }
                }
                break;
            case R.id.btn_home_main_report_3:
                if (!url.startsWith(MainFragment.baseUrl() + "/404")) {
                    // The question mark matches only the list URL built by loadReportUrl; a
                    // /inventory/ path with "chart" anywhere in the URL, like any other page, gets
                    // the report 3 title.
                    if (url.startsWith(MainFragment.baseUrl() + "/inventory?")) {
                        fragment.titleView.setText(fragment.getString(R.string.report_main_3_title_1));
                    } else if (url.startsWith(MainFragment.baseUrl() + "/inventory/") && url.contains("chart")) {
                        fragment.titleView.setText(fragment.getString(R.string.report_main_3));
                    } else {
                        fragment.showTitle();
                        fragment.titleView.setText(fragment.getResources().getString(R.string.report_main_3));
                    }
                }
                break;
            default:
                break;
        }

        // Clears the flag set by goBackInWebView once the page it navigated to has started.
        if (fragment.navigatedBack) {
            fragment.navigatedBack = false;
        }

    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        fragment.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // Only shows the panel; the spinner is left to onPageFinished, and only the retry path
        // hides the panel again.
        fragment.errorView.setVisibility(View.VISIBLE);
    }


}
