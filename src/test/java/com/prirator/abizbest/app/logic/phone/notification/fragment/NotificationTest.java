/*
 * Drives the message centre under Robolectric against a stub server whose seed gets 25 extra
 * system messages, and compares what the screens show with what the same server returns to direct
 * HTTP calls made by get. centre logs in and opens the message centre from the drawer, list taps
 * one of its buttons and waits for the first page, and click taps a row. The tests chain these in
 * that order, then check which activity the row opened and what it shows. Most expected values are
 * read from the server rather than written as constants.
 */
package com.prirator.abizbest.app.logic.phone.notification.fragment;

import static com.prirator.abizbest.app.AppHost.*;
import static com.prirator.abizbest.app.logic.phone.settings.fragment.DrawerTest.open;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.prirator.abizbest.app.logic.phone.home.activity.PushMessageActivity;
import com.prirator.abizbest.app.logic.phone.notification.activity.MainActivity;
import com.prirator.abizbest.app.moblie.R;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The message centre's counts and its lists, from the drawer. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    /**
     * Holds the rewritten seed for the whole class; the folder is deleted after the last test, so
     * the seed file on disk stays untouched.
     */
    @ClassRule
    public static TemporaryFolder dir = new TemporaryFolder();

    /** The seed with more system messages than one page holds. */
    @BeforeClass
    public static void server() throws Exception {
        // OrderedField keeps the keys in file order, so the copy written back below lists them the
        // same way.
        JSONObject seed = JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8), Feature.OrderedField);
        // Twenty-five messages overflow the 20-row pages the tests request, so the system list is
        // sure to have a second page.
        for (int i = 1; i <= 25; i++) {
            JSONObject message = new JSONObject(true);
            message.put("title", "通知 " + i);
            message.put("subtitle", "第 " + i + " 条");
            // The day is zero-padded from i, so each message gets a distinct start time that
            // follows the loop order.
            message.put("startTime", String.format("2023-01-%02d 08:00:00", i));
            seed.getJSONArray("messages").add(message);
        }
        File file = dir.newFile("seed.json");
        Files.write(file.toPath(), seed.toJSONString().getBytes(StandardCharsets.UTF_8));
        startServer(new StubServer(file));
    }

    /**
     * Fetches an API path straight over HTTP, bypassing the app, reads the whole body as UTF-8 and
     * parses it as one JSON object; the stream is closed even when parsing throws.
     */
    static JSONObject get(String path) throws Exception {
        try (InputStream in = new URL(server.getBaseUrl() + "/api" + path).openStream()) {
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /**
     * Logs in and opens the drawer's message row, returning only once the system badge is visible,
     * which the tests take as the counts having arrived.
     */
    static Activity centre(String name, String password) {
        Activity centre = open(login(name, password), R.id.rl_message);
        // system messages are the same for every account
        waitFor(() -> view(centre, R.id.tv_notification_count_1).getVisibility() == View.VISIBLE);
        return centre;
    }

    /** Taps a message centre button and waits for the list's first page. */
    static MainActivity list(Activity centre, int button) {
        view(centre, button).performClick();
        MainActivity list = startedActivity(MainActivity.class);
        // Rows or the empty view both end the wait, so this also returns for a list the server
        // leaves empty.
        waitFor(() -> ((ListView) view(list, R.id.lv_list)).getCount() > 0 || view(list, R.id.layout_list_nodata).getVisibility() == View.VISIBLE);
        return list;
    }

    /**
     * Simulates a tap on a row: the adapter builds the row with no recycled view, and the position
     * doubles as the id. Returns the adapter's item at that position.
     */
    static Object click(MainActivity list, int position) {
        ListView listView = (ListView) view(list, R.id.lv_list);
        listView.performItemClick(listView.getAdapter().getView(position, null, listView), position, position);
        return listView.getAdapter().getItem(position);
    }

    @Test
    public void countsAndSystemMessagesMatchTheServerAndAMessageOpensItsPage() throws Exception {
        JSONObject counts = get("/notification/unread/100001");
        Activity centre = centre("huaxin", "huaxin123");
        assertEquals(counts.getString("sys"), text(centre, R.id.tv_notification_count_1));
        assertEquals(counts.getString("orderPay"), text(centre, R.id.tv_notification_count_2));
        assertEquals(counts.getString("orderOverday"), text(centre, R.id.tv_notification_count_3));
        assertEquals(counts.getString("warehouse"), text(centre, R.id.tv_notification_count_4));

        MainActivity list = list(centre, R.id.btn_notification_1);
        // Asks for the same first page of 20 rows that the app's list shows.
        JSONArray page = get("/notification/sys/100001?page=1&per_page=20").getJSONArray("list");
        SystemNotificationFragment fragment = (SystemNotificationFragment) list.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals(page.size(), fragment.adapter.getCount());
        // Index 3 checks that the rows keep the server's order, not just its size.
        assertEquals(page.getJSONObject(3).getString("title"), fragment.adapter.getDataItem(3).getTitle());

        click(list, 0);
        PushMessageActivity message = startedActivity(PushMessageActivity.class);
        // The first row's url must be the last one loaded into the message page's web view.
        assertEquals(page.getJSONObject(0).getString("url"), shadowOf((WebView) view(message, R.id.wv_webview)).getLastLoadedUrl());
    }

    @Test
    public void theEndOfTheSystemListAsksForPage2() throws Exception {
        MainActivity list = list(centre("huaxin", "huaxin123"), R.id.btn_notification_1);
        SystemNotificationFragment fragment = (SystemNotificationFragment) list.getSupportFragmentManager().findFragmentById(R.id.container);
        JSONObject page2 = get("/notification/sys/100001?page=2&per_page=20");
        // Selecting the last row scrolls the list to its end, which is what makes the fragment
        // fetch the next page.
        fragment.listView.setSelection(fragment.adapter.getCount() - 1);
        // Ends once the adapter holds every message the server counts; with 20 rows on page 1 and
        // a totalNum of 27, the wait ends at 27 rows.
        waitFor(() -> fragment.adapter.getCount() == page2.getIntValue("totalNum"));
        assertEquals(2, fragment.adapter.pageIndex());
        // Position 20 is the first row after page 1's twenty (0 to 19), so it must be page 2's
        // first item.
        assertEquals(page2.getJSONArray("list").getJSONObject(0).getString("title"), fragment.adapter.getDataItem(20).getTitle());
    }

    @Test
    public void orderListsOpenTheOrderTheyName() throws Exception {
        Activity centre = centre("huaxin", "huaxin123");
        // Indexed by type - 1: type 1 goes with btn_notification_2 and type 2 with
        // btn_notification_3.
        int[] buttons = {R.id.btn_notification_2, R.id.btn_notification_3};
        for (int type = 1; type <= 2; type++) {
            JSONArray expected = get("/notification/100001?page=1&per_page=20&check_cloud=1&type=" + type).getJSONArray("list");
            MainActivity list = list(centre, buttons[type - 1]);
            OrderNotificationFragment fragment = (OrderNotificationFragment) list.getSupportFragmentManager().findFragmentById(R.id.container);
            assertEquals(expected.size(), fragment.adapter.getCount());
            assertEquals(expected.getJSONObject(0).getString("billNo"), fragment.adapter.getDataItem(0).getBillNo());

            click(list, 0);
            Activity order = startedActivity(com.prirator.abizbest.app.logic.phone.order.activity.MainActivity.class);
            // The order page shows billNoDisplay, not the billNo held by the list item.
            assertEquals(expected.getJSONObject(0).getString("billNoDisplay"), text(order, R.id.tv_order_main_billNo));
        }
    }

    @Test
    public void stockListOpensTheProductOnItsStockTab() throws Exception {
        JSONArray expected = get("/notification/100001?page=1&per_page=20&check_cloud=1&type=3").getJSONArray("list");
        MainActivity list = list(centre("huaxin", "huaxin123"), R.id.btn_notification_4);
        assertEquals(expected.size(), ((ListView) view(list, R.id.lv_list)).getCount());
        click(list, 0);
        Activity product = startedActivity(com.prirator.abizbest.app.logic.phone.product.activity.MainActivity.class);
        assertEquals(expected.getJSONObject(0).getString("prodName"), text(product, R.id.tv_product_name));
        // The product page must open with pager index 1; the default of 0 makes a missing extra
        // fail.
        assertEquals(1, product.getIntent().getIntExtra("pager_location_index", 0));
    }

    @Test
    public void aZeroCountHidesItsBadgeAndItsListShowsTheEmptyView() {
        // Changes two of account 100002's order_ rows before logging in; the asserts below rely on
        // this to bring the count behind btn_notification_2 to zero.
        server.setValue(100002, "order_", 2, "payState", 1);
        server.setValue(100002, "order_", 3, "payState", 1);
        Activity centre = centre("lantian", "lantian456");
        assertEquals(View.GONE, view(centre, R.id.tv_notification_count_2).getVisibility());
        MainActivity list = list(centre, R.id.btn_notification_2);
        assertEquals(0, ((ListView) view(list, R.id.lv_list)).getCount());
        assertEquals(View.VISIBLE, view(list, R.id.layout_list_nodata).getVisibility());
    }
}
