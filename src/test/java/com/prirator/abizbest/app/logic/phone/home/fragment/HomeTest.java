/*
 * Robolectric tests of the home tab: the dashboard headline and unread dot, manual and polled
 * sync, the reasons a sync is refused, the stock warning lists and the global search with its
 * per-category history. A test server is started once for the class. Each test then logs in or
 * enters the demo account and drives the real activities by clicks. Most expected values are
 * worked out from the server's rows rather than written out, so the checks follow the seed data.
 * Session state such as the last-seen news or the Wi-Fi-only setting must be set before
 * rebuildHome if the home is to read it at build time.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import static com.prirator.abizbest.app.AppHost.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.prirator.abizbest.app.SessionManager;
import com.prirator.abizbest.app.data.product.ProductListItem;
import com.prirator.abizbest.app.data.supplier.SupplierListItem;
import com.prirator.abizbest.app.logic.phone.home.activity.DataWaringActivity;
import com.prirator.abizbest.app.logic.phone.home.activity.MainActivity;
import com.prirator.abizbest.app.logic.phone.home.activity.SearchActivity;
import com.prirator.abizbest.app.logic.phone.home.activity.StartupActivity;
import com.prirator.abizbest.app.moblie.R;

import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/** The home tab: dashboard, sync button and tip bar, stock warnings, global search. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Runs once before any test of the class, so every test shares one server whose rows some
     * tests change with setValue.
     */
    @BeforeClass
    public static void server() throws Exception {
        startServer();
    }

    /**
     * Reads the current session's preferences, where the search history is stored, so it gives a
     * meaningful result only after a login.
     */
    private static android.content.SharedPreferences prefs() {
        return SessionManager.INSTANCE.getSession().getPrefs();
    }

    private static ListView shownList(View root) {
        // Both checks are needed: the list may exist in the layout before it is shown, and rows
        // read too early would not belong to the page under test.
        waitFor(() -> root.findViewById(R.id.lv_list) != null && root.findViewById(R.id.lv_list).isShown());
        return (ListView) root.findViewById(R.id.lv_list);
    }

    /** Builds the home tab again, as the app does after a sync. */
    private static void rebuildHome(MainActivity home) {
        // Takes the activity's first fragment as the MainFragment host. Removing its children and
        // showing the home tag again runs the home fragment's setup afresh, so state changed
        // beforehand takes effect.
        MainFragment main = (MainFragment) home.getSupportFragmentManager().getFragments().get(0);
        main.removeAllFragments();
        main.showFragment(R.id.main_home, MainFragment.TAG_HOME);
        // Idling the main looper runs the posted fragment transaction before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void dashboardShowsTheNewsHeadlineAndTheUnreadDot() {
        MainActivity home = login("huaxin", "huaxin123");
        // news not seen yet (seed.json "news"): the home shows its headline when it is next built
        SessionManager.INSTANCE.getSession().setLastInformation("");
        rebuildHome(home);
        // The headline arrives after the rebuild, so the test waits on the text itself rather than
        // asserting at once.
        waitFor(() -> "采购管理小贴士：合理设置库存上下限".equals(text(home, R.id.tv_home_sub_11)));
        assertTrue(home.findViewById(R.id.main_content).findViewById(R.id.tv_m_waring).isShown());
        // the seed has unpaid orders, so /notification/unread counts them
        waitFor(() -> home.findViewById(R.id.v_red_point).isShown());
    }

    @Test
    public void manualSyncPicksUpAServerChange() {
        MainActivity home = login("huaxin", "huaxin123");
        // Reads the low-stock count shown now, then pushes one product below its minimum on the
        // server. If P0002 was not already low, the count after a sync is one higher, for example
        // 3 becomes 4.
        int low = Integer.parseInt(text(home, R.id.tv_home_main_home_waring));
        JSONObject stock = server.rows(100001, "product_inventory").stream().filter(r -> "P0002".equals(r.getString("productCode"))).findFirst().get();
        // minQuantity - 1 is enough to make the row low, since the rule traced in the stock
        // warnings test is current quantity strictly below the minimum.
        server.setValue(100001, "product_inventory", stock.getLongValue("id"), "currentQuantity", stock.getDoubleValue("minQuantity") - 1);

        // Only a manual sync is clicked, so the wait can succeed only if that sync brought the
        // changed row into the local data.
        view(home, R.id.btn_sync).performClick();
        waitFor(() -> String.valueOf(low + 1).equals(text(home, R.id.tv_home_main_home_waring)));
    }

    @Test
    public void syncIsRefusedWithoutNetworkAndOnMobileDataWhenWifiOnly() {
        MainActivity home = login("huaxin", "huaxin123");
        ConnectivityManager cm = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);

        // A null active network means no connection at all. The tip bar then shows the no-network
        // title, and tapping it starts the system Wi-Fi settings action.
        shadowOf(cm).setActiveNetworkInfo(null);
        view(home, R.id.btn_sync).performClick();
        assertEquals(home.getString(R.string.tip_no_network), text(home, R.id.tv_tip_title));
        assertTrue(home.findViewById(R.id.layout_tip).isShown());
        view(home, R.id.layout_tip).performClick();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());

        // A connected mobile network together with the Wi-Fi-only setting gives the second
        // refusal. Its tip opens the app's settings screen, and the index extra names the
        // rl_setting entry.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        SessionManager.INSTANCE.getSession().setOnlyWifiSync(true);
        view(home, R.id.btn_sync).performClick();
        assertEquals(home.getString(R.string.tip_only_wifi), text(home, R.id.tv_tip_title));
        view(home, R.id.layout_tip).performClick();
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(com.prirator.abizbest.app.logic.phone.settings.activity.MainActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals(R.id.rl_setting, settings.getIntExtra("index", 0));
    }

    @Test
    public void demoAccountMayNotSync() {
        // The demo account is entered from the startup screen instead of through login. Its sync
        // click is refused with a toast, which is checked by its text.
        StartupActivity startup = launch();
        startup.findViewById(R.id.btn_demo).performClick();
        waitFor(startup::isFinishing);
        MainActivity home = startedActivity(MainActivity.class);
        view(home, R.id.btn_sync).performClick();
        assertEquals(home.getString(R.string.guest_tip_sync_click), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pollShowsTheSyncDotWhenTheServerHasNewerData() {
        MainActivity home = login("huaxin", "huaxin123");
        // the one-minute timer of a new home on a test clock
        TestScheduler clock = new TestScheduler();
        // The hook is set only while the home is rebuilt, so the home's timer is created on the
        // test clock. It is cleared in finally so that schedulers created later use the real IO
        // scheduler again.
        RxJavaHooks.setOnIOScheduler(s -> clock);
        try {
            rebuildHome(home);
        } finally {
            RxJavaHooks.setOnIOScheduler(null);
        }

        // The first minute passes with no server change and the dot must stay hidden. After a
        // product name changes, the next minute must show it, so each tick checks the server
        // again.
        clock.advanceTimeBy(1, TimeUnit.MINUTES);
        // Idling the main looper delivers the timer's result to the views before the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(home.findViewById(R.id.v_sync_red_point).isShown());
        server.setValue(100001, "product", 1, "name", "深沟球轴承6204-2RS");
        clock.advanceTimeBy(1, TimeUnit.MINUTES);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.findViewById(R.id.v_sync_red_point).isShown());
    }

    @Test
    public void stockWarningsListTheLowStockAndAllProducts() {
        MainActivity home = login("huaxin", "huaxin123");
        Set<String> live = live("product").stream().map(r -> r.getString("code")).collect(Collectors.toSet());
        // Low stock as the seed is traced: the product is live, its minimum is above -1 and its
        // current quantity is below that minimum. For example, current 4 with minimum 5 counts,
        // current 5 does not, and a minimum of -1 never counts.
        Set<String> low = live("product_inventory").stream().filter(r -> live.contains(r.getString("productCode"))
                && r.getDoubleValue("minQuantity") > -1 && r.getDoubleValue("currentQuantity") < r.getDoubleValue("minQuantity")).map(r -> r.getString("productCode")).collect(Collectors.toSet());

        // The first dashboard button opens the warnings list. Its codes are compared as sets, so
        // the order of the rows does not matter.
        view(home, R.id.btn_home_1).performClick();
        DataWaringActivity waring = startedActivity(DataWaringActivity.class);
        List<ProductListItem> rows = rows(shownList(waring.getWindow().getDecorView()));
        assertEquals(low, rows.stream().map(ProductListItem::getCode).collect(Collectors.toSet()));
        assertEquals(waring.getString(R.string.home_main_home_tv_1), text(waring, R.id.tv_actionbar_title));
        // On the warnings page the first child of the search bar is hidden.
        assertFalse(((android.view.ViewGroup) view(waring, R.id.layout_searcher)).getChildAt(0).isShown());

        // The second dashboard button opens all stock, which must list exactly the live product
        // codes.
        view(home, R.id.btn_home_2).performClick();
        DataWaringActivity stock = startedActivity(DataWaringActivity.class);
        ListView list = shownList(stock.getWindow().getDecorView());
        List<ProductListItem> all = rows(list);
        assertEquals(live, all.stream().map(ProductListItem::getCode).collect(Collectors.toSet()));
        // all stock opens a product on its inventory page
        list.performItemClick(list.getChildAt(1), 1, 0);
        // The product screen opens with pager_location_index 1, the inventory page the comment
        // above speaks of.
        assertEquals(1, shadowOf(stock).getNextStartedActivity().getIntExtra("pager_location_index", 0));
    }

    @Test
    public void searchFindsProductsAndSuppliersAndKeepsHistoryPerCategory() {
        MainActivity home = login("huaxin", "huaxin123");
        view(home, R.id.btn_search).performClick();
        SearchActivity search = startedActivity(SearchActivity.class);
        // The search page's first fragment is the SearchFragment. The test types into it and reads
        // its result fragments through its fields.
        SearchFragment fragment = (SearchFragment) search.getSupportFragmentManager().getFragments().get(0);
        fragment.searchEdit.requestFocus();

        fragment.searchEdit.setText("三相异步电机");
        // Clicking the action bar title runs the search for the typed text, and exactly one
        // product must match.
        view(search, R.id.tv_actionbar_title).performClick();
        List<ProductListItem> products = rows(shownList(fragment.productListFragment.getView()));
        assertEquals("三相异步电机Y90L-4", products.get(0).getName());
        assertEquals(1, products.size());

        // the supplier category, its tips from the local database
        view(search, R.id.rl_actionbar_search_clear).performClick();
        // The filter popup lists the categories, and picking position 1 switches the search to
        // suppliers.
        view(search, R.id.rl_actionbar_filter).performClick();
        ListView categories = (ListView) fragment.filterPopup.getContentView().findViewById(R.id.popWindow_lsv);
        categories.performItemClick(categories.getChildAt(1), 1, 1);
        waitFor(() -> true);
        fragment.searchEdit.setText("温州");
        ListView tips = (ListView) view(search, R.id.search_listview);
        // Typing shows suggestions from the local database. The test waits for at least one and
        // taps the first, which runs the supplier search.
        waitFor(() -> tips.getChildCount() > 0);
        tips.performItemClick(tips.getChildAt(0), 0, 0);
        List<SupplierListItem> suppliers = rows(shownList(fragment.supplierListFragment.getView()));
        assertEquals(1, suppliers.size());
        assertEquals("温州宏达标准件公司", suppliers.get(0).getName());

        // history per category, newest first; clearing it clears only the current one
        assertTrue(prefs().getString(SearchFragment.PRODUCT_HISTORY_KEY, "").startsWith("[\"三相异步电机\""));
        view(search, R.id.rl_actionbar_search_clear).performClick();
        // With the text cleared the history of the current category shows, and its first entry is
        // the tapped supplier suggestion rather than the partial text typed.
        assertEquals("温州宏达标准件公司", fragment.historyAdapter.getDataItem(0));
        view(search, R.id.tv_home_search_history_clear).performClick();
        assertFalse(prefs().contains(SearchFragment.SUPPLIER_HISTORY_KEY));
        assertTrue(prefs().contains(SearchFragment.PRODUCT_HISTORY_KEY));
    }

    @Test
    public void emptySearchListsTheWholeCategoryAndRecordsNoHistory() {
        MainActivity home = login("huaxin", "huaxin123");
        view(home, R.id.btn_search).performClick();
        SearchActivity search = startedActivity(SearchActivity.class);
        SearchFragment fragment = (SearchFragment) search.getSupportFragmentManager().getFragments().get(0);
        fragment.searchEdit.requestFocus();
        // The history is read before the empty search so the test can show that the search leaves
        // it unchanged. The empty default covers an account with no history yet.
        String history = prefs().getString(SearchFragment.PRODUCT_HISTORY_KEY, "");

        view(search, R.id.tv_actionbar_title).performClick();
        // An empty search lists every live product.
        assertEquals(live("product").size(), rows(shownList(fragment.productListFragment.getView())).size());
        assertEquals(history, prefs().getString(SearchFragment.PRODUCT_HISTORY_KEY, ""));
    }
}
