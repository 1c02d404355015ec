/*
 * Opens the web reports and the news page from the home buttons and the report tab, and checks the
 * URL each screen loads from the test server. Robolectric's WebView loads nothing, so opensReport
 * reads the last loaded URL from the shadow and calls the client's page callbacks itself to check
 * the title and the loading overlay.
 */
package com.prirator.abizbest.app.logic.phone.report;

import static com.prirator.abizbest.app.AppHost.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.prirator.abizbest.app.logic.phone.home.activity.MainActivity;
import com.prirator.abizbest.app.logic.phone.home.activity.PushInfomationActivity;
import com.prirator.abizbest.app.moblie.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The web reports from the home buttons and the report tab, the news page. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    @BeforeClass
    public static void server() throws Exception {
        startServer();
    }

    /** Follows the button to the report screen: the URL it loads, and the title its client sets for that URL. */
    private static void opensReport(View button, String path, int title) {
        // Each call starts a fresh report screen from the given button.
        button.performClick();
        com.prirator.abizbest.app.logic.phone.report.activity.MainActivity report =
                startedActivity(com.prirator.abizbest.app.logic.phone.report.activity.MainActivity.class);
        WebView web = (WebView) view(report, R.id.wv_webview);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(server.getBaseUrl() + "/web" + path, url);
        TextView titleView = (TextView) view(report, R.id.tv_actionbar_title);
        // Cleared so the title checked below can only come from the client's callbacks.
        titleView.setText(null);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // The callbacks are invoked by hand with the loaded URL, because no page load happens in
        // the test.
        client.onPageStarted(web, url, null);
        client.onPageFinished(web, url);
        assertEquals(report.getString(title), titleView.getText().toString());
        // Once the page has finished, the loading overlay is hidden.
        assertEquals(View.GONE, view(report, R.id.layout_loading).getVisibility());
        // the volume keys are left to the system
        assertFalse(report.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
    }

    @Test
    public void homeButtonsOpenTheOrderChartAndStatistics() {
        MainActivity home = login("huaxin", "huaxin123");
        // Each report URL carries the logged-in user's id, 100001 for this login and 100002 for
        // the other.
        opensReport(view(home, R.id.btn_home_3), "/orders/0/chart?userId=100001", R.string.report_main_1);
        opensReport(view(home, R.id.btn_home_4), "/orders/statistic?userId=100001&catCode=&page=1&perPage=10", R.string.report_main_2);
    }

    @Test
    public void reportTabLeadsToEachReport() {
        MainActivity home = login("lantian", "lantian456");
        view(home, R.id.main_report).performClick();
        // Runs the main looper's pending work so the report tab's buttons exist before they are
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        opensReport(view(home, R.id.btn_home_main_report_1), "/orders/0/chart?userId=100002", R.string.report_main_1);
        opensReport(view(home, R.id.btn_home_main_report_2), "/orders/statistic?userId=100002&catCode=&page=1&perPage=10", R.string.report_main_2);
        opensReport(view(home, R.id.btn_home_main_report_3), "/inventory?userId=100002&catCode=&page=1&perPage=10", R.string.report_main_3_title_1);
    }

    @Test
    public void newsButtonOpensTheNewsPage() {
        MainActivity home = login("huaxin", "huaxin123");
        view(home, R.id.btn_home_10).performClick();
        PushInfomationActivity news = startedActivity(PushInfomationActivity.class);
        // The news page loads from the same /web prefix as the reports.
        assertEquals(server.getBaseUrl() + "/web/news", shadowOf((WebView) view(news, R.id.wv_webview)).getLastLoadedUrl());
    }
}
