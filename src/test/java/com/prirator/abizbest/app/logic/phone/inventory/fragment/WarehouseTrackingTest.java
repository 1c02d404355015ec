/*
 * Robolectric tests of stocktakes: the list on the inventory tab with its search and status
 * filter, opening a bill, entering actual counts, a closed bill shown read-only, a count the
 * server refuses, and an empty count that cannot be sent. Expected lists come from seedBills,
 * which takes one user's non-deleted check_info rows newest checkDate first, so both order and
 * content are checked. A count is entered in the input activity. Its result is handed back to the
 * bill by hand, because Robolectric does not deliver activity results by itself.
 */
package com.prirator.abizbest.app.logic.phone.inventory.fragment;

import static com.prirator.abizbest.app.AppHost.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.prirator.abizbest.api.Api;
import com.prirator.abizbest.app.logic.phone.home.activity.MainActivity;
import com.prirator.abizbest.app.logic.phone.home.fragment.TrackingFilterFragment;
import com.prirator.abizbest.app.logic.phone.home.fragment.WarehouseTrackingFragment;
import com.prirator.abizbest.app.logic.phone.inventory.activity.WarehouseTrackingEnterInputActivity;
import com.prirator.abizbest.app.logic.phone.inventory.activity.WarehouseTrackingMainActivity;
import com.prirator.abizbest.app.logic.phone.inventory.activity.WarehouseTrackingProductActivity;
import com.prirator.abizbest.app.moblie.R;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Stocktake list and bill, actual counts entered and uploaded. */
@RunWith(RobolectricTestRunner.class)
public class WarehouseTrackingTest {

    @BeforeClass
    public static void server() throws Exception {
        startServer();
    }

    /** The home screen's inventory tab, third page: the stocktake list once loaded. */
    private static ListView trackingList(MainActivity home) {
        // The inventory tab's action bar appears after the click, so the test waits for the third
        // page button before pressing it. It then waits for the list to be shown.
        view(home, R.id.main_inventory).performClick();
        waitFor(() -> home.findViewById(R.id.rb_actionbar_inventory_3) != null);
        view(home, R.id.rb_actionbar_inventory_3).performClick();
        ListView list = (ListView) find(home.getSupportFragmentManager(), WarehouseTrackingFragment.class).getView().findViewById(R.id.lv_list);
        waitFor(() -> list.getVisibility() == View.VISIBLE);
        return list;
    }

    /** The bill numbers the list shows (position 0 is the count header). */
    private static List<String> billNos(ListView list) {
        List<String> result = new ArrayList<>();
        // Position 0 is skipped, and each row view is built from the adapter, so rows off screen
        // are read too.
        for (int i = 1; i < list.getAdapter().getCount(); i++) {
            result.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tv_order_main_billno)).getText().toString());
        }
        return result;
    }

    private static List<String> seedBills(long userId, Predicate<JSONObject> rule) {
        // checkDate values are compared as strings, so the newest comes first when they share one
        // year-month-day form.
        return server.rows(userId, "check_info").stream().filter(r -> r.getIntValue("isDeleted") == 0).filter(rule)
                .sorted(Comparator.comparing((JSONObject r) -> r.getString("checkDate")).reversed())
                .map(r -> r.getString("checkNo")).collect(Collectors.toList());
    }

    private static WarehouseTrackingMainActivity openBill(ListView list, String billNo) {
        // Adding one turns a bill's place in billNos into its adapter position past the header;
        // for example, the first bill is at position 1.
        int position = billNos(list).indexOf(billNo) + 1;
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
        WarehouseTrackingMainActivity bill = startedActivity(WarehouseTrackingMainActivity.class);
        // A closed bill has no product list, so the wait also ends when lv_list is absent.
        waitFor(() -> bill.findViewById(R.id.lv_list) == null || bill.findViewById(R.id.lv_list).getVisibility() == View.VISIBLE);
        return bill;
    }

    /** Taps the actual-count field of the product row at this list position. */
    private static WarehouseTrackingEnterInputActivity openInput(ListView products, int position) {
        View row = products.getAdapter().getView(position, null, products);
        ((ViewGroup) row.findViewById(R.id.ll_inventory_tracking_visible_list)).getChildAt(1).performClick();
        return startedActivity(WarehouseTrackingEnterInputActivity.class);
    }

    private static String actualText(ListView products, int position) {
        View row = products.getAdapter().getView(position, null, products);
        View actual = ((ViewGroup) row.findViewById(R.id.ll_inventory_tracking_visible_list)).getChildAt(1);
        return ((TextView) actual.findViewById(R.id.et_shared_filter_text)).getText().toString();
    }

    private static JSONObject seedLine(long userId, String checkNo, String prodNo) {
        // get() throws if the bill holds no line for that product.
        return server.rows(userId, "check_prod_info").stream()
                .filter(r -> r.getString("checkNo").equals(checkNo) && r.getString("prodNo").equals(prodNo)).findFirst().get();
    }

    @Test
    public void stocktakeListSearchAndStatusFilterMatchTheSeed() {
        MainActivity home = login("huaxin", "huaxin123");
        ListView list = trackingList(home);
        assertEquals(seedBills(100001, r -> true), billNos(list));

        // search by a product's number: the bills that hold it
        View page = find(home.getSupportFragmentManager(), WarehouseTrackingFragment.class).getView();
        ((EditText) page.findViewById(R.id.et_order_search_text)).setText("ZC-6205");
        page.findViewById(R.id.btn_home_main_tab_search).performClick();
        // More than one adapter item means at least one bill row below the header.
        waitFor(() -> list.getAdapter().getCount() > 1);
        // The bills that hold the product, found by its custom number.
        List<String> holding = server.rows(100001, "check_prod_info").stream().filter(r -> r.getString("prodCustomNo").equals("ZC-6205"))
                .map(r -> r.getString("checkNo")).collect(Collectors.toList());
        assertEquals(seedBills(100001, r -> holding.contains(r.getString("checkNo"))), billNos(list));

        // filter 盘点中 (status 0), with the search cleared
        page.findViewById(R.id.search_delete_button).performClick();
        page.findViewById(R.id.btn_filter).performClick();
        waitFor(() -> find(home.getSupportFragmentManager(), TrackingFilterFragment.class) != null);
        View filter = find(home.getSupportFragmentManager(), TrackingFilterFragment.class).getView();
        ((RadioGroup) filter.findViewById(R.id.rg_shared_filter_info)).getChildAt(1).performClick();
        filter.findViewById(R.id.btn_filter_confirm).performClick();
        waitFor(() -> list.getAdapter().getCount() > 1);
        assertEquals(seedBills(100001, r -> r.getIntValue("checkStatus") == 0), billNos(list));
    }

    @Test
    public void actualCountsOfTwoProductsAreUploadedAndShown() {
        // Takes the newest bill whose checkStatus is 0.
        String checkNo = seedBills(100001, r -> r.getIntValue("checkStatus") == 0).get(0);
        WarehouseTrackingMainActivity bill = openBill(trackingList(login("huaxin", "huaxin123")), checkNo);
        ListView products = (ListView) view(bill, R.id.lv_list);
        // one count above the system count, one below
        String[][] counts = { { "P0001", "15" }, { "P0002", "675" } };
        for (String[] count : counts) {
            JSONObject line = seedLine(100001, checkNo, count[0]);
            // Neither product has an actual count before the test.
            assertNull(line.get("actualNum"));
            // the product search narrows the list to this product
            ((EditText) view(bill, R.id.et_order_search_text)).setText(line.getString("prodCustomNo"));
            view(bill, R.id.btn_home_main_tab_search).performClick();
            // Two items are the header and the one matching product.
            waitFor(() -> products.getAdapter().getCount() == 2);
            WarehouseTrackingEnterInputActivity input = openInput(products, 1);
            ((EditText) view(input, R.id.et_inventory_actual_text)).setText(count[1]);
            view(input, R.id.btn_actionbar_ok).performClick();
            waitFor(input::isFinishing);
            ShadowActivity shadow = shadowOf(input);
            // Pairs the bill's pending request with the input's result code and data. Without this
            // delivery the bill would not refresh its row.
            shadowOf(bill).receiveResult(shadowOf(bill).getNextStartedActivityForResult().intent, shadow.getResultCode(), shadow.getResultIntent());
            waitFor(() -> products.getAdapter().getCount() == 2);
            assertEquals(count[1] + line.getString("unit"), actualText(products, 1).trim());

            double actual = Double.parseDouble(count[1]);
            assertEquals(actual, line.getDoubleValue("actualNum"), 0);
            // Profit or loss is actual minus system count; for example, 15 counted against 12 in
            // the system gives 3.
            assertEquals(actual - line.getDoubleValue("systemNum"), line.getDoubleValue("profitLossNum"), 0);
            // The local database must hold the same count.
            assertEquals(actual, Api.getInstance().createDbApi(Api.WarehouseTrackingManagerApi.class).getProduct(checkNo, count[0]).getActualNum(), 0);
        }
        // After both uploads the latest toast is the success message.
        assertEquals(bill.getString(R.string.warehouse_tracking_enter_input_suc), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void closedBillOpensReadOnly() {
        String checkNo = seedBills(100001, r -> r.getIntValue("checkStatus") == 1).get(0);
        WarehouseTrackingMainActivity bill = openBill(trackingList(login("huaxin", "huaxin123")), checkNo);
        // A closed bill has no product list or search field, so nothing can be edited.
        assertNull(bill.findViewById(R.id.lv_list));
        assertNull(bill.findViewById(R.id.et_order_search_text));
        assertEquals(checkNo, text(bill, R.id.tv_billNo));
        ViewGroup lines = (ViewGroup) view(bill, R.id.ll_product_list);
        // Every line of the bill is shown as a row.
        assertEquals(server.rows(100001, "check_prod_info").stream().filter(r -> r.getString("checkNo").equals(checkNo)).count(), lines.getChildCount());

        // a product opens its details, profit/loss included (LS-M8 comes first)
        lines.getChildAt(0).performClick();
        Activity product = startedActivity(WarehouseTrackingProductActivity.class);
        JSONObject line = seedLine(100001, checkNo, "P0003");
        assertEquals(line.getString("prodName"), text(product, R.id.tv_order_main_product_name));
        // The product page shows profitLossNum as a whole number followed by the unit.
        assertEquals("数量：" + line.getIntValue("profitLossNum") + line.getString("unit"),
                text(product, R.id.tv_order_main_product_discountamount));
    }

    @Test
    public void refusedCountIsKeptNowhere() {
        // Uses the second account's newest bill whose checkStatus is 0, so the first account's
        // data stays untouched.
        String checkNo = seedBills(100002, r -> r.getIntValue("checkStatus") == 0).get(0);
        WarehouseTrackingMainActivity bill = openBill(trackingList(login("lantian", "lantian456")), checkNo);
        ListView products = (ListView) view(bill, R.id.lv_list);
        // the stocktake is closed on the server after the sync: the server answers "1"
        server.setValue(100002, "check_info", server.rows(100002, "check_info").stream()
                .filter(r -> r.getString("checkNo").equals(checkNo)).findFirst().get().getLongValue("id"), "checkStatus", 1);
        // The cell text is saved so the test can show that it does not change.
        String before = actualText(products, 1);
        WarehouseTrackingEnterInputActivity input = openInput(products, 1);
        ((EditText) view(input, R.id.et_inventory_actual_text)).setText("7");
        view(input, R.id.btn_actionbar_ok).performClick();
        String refused = input.getString(R.string.warehouse_tracking_enter_input_fail_2);
        // The refusal arrives as a toast after the upload attempt, so the test waits for that
        // exact text.
        waitFor(() -> refused.equals(ShadowToast.getTextOfLatestToast()));

        // The input stays open, and neither the local database nor the server row holds a count.
        assertFalse(input.isFinishing());
        String prodNo = input.getInputProduct().getProdNo();
        assertNull(Api.getInstance().createDbApi(Api.WarehouseTrackingManagerApi.class).getProduct(checkNo, prodNo).getActualNum());
        assertNull(seedLine(100002, checkNo, prodNo).get("actualNum"));
        assertEquals(before, actualText(products, 1));
    }

    @Test
    public void emptyCountCannotBeSent() {
        String checkNo = seedBills(100001, r -> r.getIntValue("checkStatus") == 0).get(0);
        WarehouseTrackingMainActivity bill = openBill(trackingList(login("huaxin", "huaxin123")), checkNo);
        WarehouseTrackingEnterInputActivity input = openInput((ListView) view(bill, R.id.lv_list), 1);
        EditText count = (EditText) view(input, R.id.et_inventory_actual_text);
        View ok = view(input, R.id.btn_actionbar_ok);
        count.setText("");
        ((EditText) view(input, R.id.et_inventory_note_text)).setText("只写备注");
        // Only the count field decides whether OK is enabled: a note alone leaves it off, and
        // clearing the count turns it off again.
        assertFalse(ok.isEnabled());
        count.setText("3");
        assertTrue(ok.isEnabled());
        count.setText("");
        assertFalse(ok.isEnabled());
    }
}
