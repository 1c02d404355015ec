/*
 * Drives the inventory tab of a logged-in home screen under Robolectric against a test server,
 * checking the stock-in and stock-out bill lists, their filters, their details screens and the
 * bill edit form. The helpers run in a fixed order. tab() opens a page and waits for its list, and
 * Page.add() or open() starts the next screen. pick(), tap() and edit() fill the edit form,
 * submit() sends it, and returnTo() passes the result back so the list reloads. Expected values
 * come from the server's rows and from the local database through the session's db client, so
 * assertions follow the seeded data rather than fixed counts. Tests that create bills first set
 * checkStatus on the server's check_info row 1, because a value of 0 makes the screen refuse new
 * bills.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import static com.prirator.abizbest.app.AppHost.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.client.android.CaptureDialogFragment;
import com.prirator.abizbest.app.SessionManager;
import com.prirator.abizbest.app.data.product.ProductListItem;
import com.prirator.abizbest.app.db.ProductInventory;
import com.prirator.abizbest.app.logic.phone.home.activity.MainActivity;
import com.prirator.abizbest.app.logic.phone.inventory.activity.*;
import com.prirator.abizbest.app.moblie.R;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The inventory tab's stock-in and stock-out bills. */
@RunWith(RobolectricTestRunner.class)
public class InventoryTest {

    @BeforeClass
    public static void server() throws Exception {
        // Starts the server once for the whole class, before any test logs in.
        startServer();
    }

    private static JSONObject last(String table) {
        List<JSONObject> rows = server.rows(100001, table);
        // Returns the row at the end of the server's list, which the upload tests treat as the
        // bill just submitted; an empty list throws IndexOutOfBoundsException.
        return rows.get(rows.size() - 1);
    }

    private static int storedOutBills() {
        // Counts locally stored stock-out bills that are not flagged deleted, so a refused submit
        // can be shown to store nothing.
        return SessionManager.INSTANCE.getSession().getDbClient().getList(com.prirator.abizbest.app.db.WarehouseOut.class, "isDeleted = 0", "").size();
    }

    private static double localStock(String code) {
        // Reads the device-side stock of one product; the tests read it before and after a bill,
        // so 40 before a stock-in of 10 must become 50.
        return SessionManager.INSTANCE.getSession().getDbClient().get(ProductInventory.class, "productCode=?", code).getCurrentQuantity();
    }

    /** The home screen's inventory tab on the given page (0 stock-in, 1 stock-out). */
    private static Page tab(MainActivity home, int page) {
        view(home, R.id.main_inventory).performClick();
        // A condition that is already true, used throughout after a click and before looking up
        // what that click created.
        waitFor(() -> true);
        InventoryFragment inventory = find(home.getSupportFragmentManager(), InventoryFragment.class);
        ((RadioButton) inventory.getView().findViewById(page == 0 ? R.id.rb_actionbar_inventory_1 : R.id.rb_actionbar_inventory_2)).performClick();
        Page p = new Page();
        // Child fragments are indexed by page, matching the radio button clicked above: 0 is the
        // stock-in list and 1 the stock-out list.
        p.view = inventory.getChildFragmentManager().getFragments().get(page).getView();
        p.list = (ListView) p.view.findViewById(R.id.lv_list);
        // Adapter position 0 is the header row holding the count line, so more than one item means
        // at least one bill has loaded.
        waitFor(() -> p.list.getAdapter().getCount() > 1);
        return p;
    }

    private static class Page {
        View view;
        ListView list;

        String count() {
            // The count line lives in the list's header row, which is why it is looked up inside
            // the list.
            return ((TextView) list.findViewById(R.id.list_count)).getText().toString();
        }

        List<String> billNos() {
            // Starts at 1 to skip the header; each row is rendered fresh through getView rather
            // than read from drawn children, so rows off screen are included too.
            return java.util.stream.IntStream.range(1, list.getAdapter().getCount())
                    .mapToObj(i -> ((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tv_billno)).getText().toString())
                    .collect(Collectors.toList());
        }

        Activity open(String billNo, Class<? extends Activity> screen) {
            // billNos() is 0-based over bills while adapter positions include the header, so the
            // bill at index 2 is clicked at position 3.
            int i = billNos().indexOf(billNo) + 1;
            list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getAdapter().getItemId(i));
            return startedActivity(screen);
        }

        WarehouseEditActivity add() {
            // When the server's checkStatus is 0, this tap shows a refusal dialog instead of
            // starting the edit screen, so callers set it to 1 first.
            view.findViewById(R.id.layout_add).performClick();
            return startedActivity(WarehouseEditActivity.class);
        }
    }

    private static String message(Dialog dialog) {
        // A missing dialog and a missing message view both give null, so callers can compare the
        // result directly with assertEquals.
        TextView message = dialog == null ? null : (TextView) dialog.findViewById(R.id.message);
        return message == null ? null : message.getText().toString();
    }

    private static String countText(int count, double amount) {
        // Builds the expected header text from the same string resource; for example, 3 bills
        // worth 1234.5 fill {0} with 3 and {1} with 1,234.50.
        return RuntimeEnvironment.getApplication().getString(R.string.order_home_main_amount_format)
                .replace("{0}", String.valueOf(count)).replace("{1}", String.format("%,.2f", amount));
    }

    private static double sum(List<JSONObject> rows) {
        // Totals the bills' amounts for the expected count line.
        return rows.stream().mapToDouble(r -> r.getDoubleValue("aggregateAmount")).sum();
    }

    private static DialogFragment lastDialog(Activity a) {
        List<android.support.v4.app.Fragment> all = ((FragmentActivity) a).getSupportFragmentManager().getFragments();
        // Assumes the dialog just opened is the last fragment the activity's support manager
        // holds; the cast relies on nothing being added after it.
        return (DialogFragment) all.get(all.size() - 1);
    }

    private static ListView form(Activity edit) {
        // The edit form is the first child of layout_body, and the row numbers used by the tests
        // are positions in this list's adapter.
        return (ListView) ((ViewGroup) view(edit, R.id.layout_body)).getChildAt(0);
    }

    /** Checks the products with these codes in the product list picker and confirms. */
    private static void pick(Activity edit, String... codes) {
        // Opens the manual product list, not the barcode scanner used in the stock-out test.
        view(edit, R.id.btn_logic_product_picker_manaul).performClick();
        waitFor(() -> true);
        Dialog picker = lastDialog(edit).getDialog();
        // Waits for both the list view and its rows, since the picker's content arrives after the
        // dialog itself.
        waitFor(() -> picker.findViewById(R.id.lv_list) != null && ((ListView) picker.findViewById(R.id.lv_list)).getAdapter().getCount() > 1);
        ListView list = (ListView) picker.findViewById(R.id.lv_list);
        // Starts at 1 to skip the picker's header; codes that are not listed are simply not
        // checked, and the form later shows the picked products in the picker's list order, not in
        // the order of codes.
        for (int i = 1; i < list.getAdapter().getCount(); i++) {
            if (java.util.Arrays.asList(codes).contains(((ProductListItem) list.getAdapter().getItem(i)).getCode())) {
                // The click goes to the row's layout inside a freshly rendered view, which marks
                // that product as picked.
                list.getAdapter().getView(i, null, list).findViewById(R.id.rl_adapter_home_main_product).performClick();
            }
        }
        picker.findViewById(R.id.btn_logic_inventory_product_picker_confirm).performClick();
        waitFor(() -> true);
    }

    /** Scrolls to a form row and taps it. */
    private static void tap(Activity edit, int row) {
        // setSelection brings the row into the drawn range, because a ListView only keeps views
        // for the rows it draws.
        form(edit).setSelection(row);
        waitFor(() -> true);
        // Converts the adapter position to a child index: with row 11 and first visible position
        // 6, child 5 is clicked.
        form(edit).getChildAt(row - form(edit).getFirstVisiblePosition()).performClick();
        waitFor(() -> true);
    }

    /**
     * Taps a drawn row and fills its edit dialog: a product's price, quantity and discount (blank
     * leaves a field as it is), or the remarks.
     */
    private static void edit(Activity edit, int row, String... values) {
        tap(edit, row);
        Dialog d = lastDialog(edit).getDialog();
        int[] fields = {R.id.et_logic_inventory_product_item_value_1, R.id.et_logic_inventory_product_item_value_2, R.id.et_logic_inventory_product_item_value_3};
        // A call with fewer values leaves the later fields untouched.
        for (int i = 0; i < values.length; i++) {
            ((EditText) d.findViewById(fields[i])).setText(values[i]);
        }
        // The dialog can refuse the values and stay open, as the lone decimal point in
        // amountIsRecalculatedFromEveryRow shows.
        d.findViewById(R.id.confirm_btn).performClick();
        waitFor(() -> true);
    }

    /** Taps OK and waits for the screen to close or to say why not. */
    private static void submit(Activity edit) {
        // Cleared first so that a toast from an earlier step can neither end the wait nor pass for
        // this submit's reason.
        ShadowToast.reset();
        view(edit, R.id.btn_actionbar_ok).performClick();
        // A refusal from the server arrives as a dialog, which this wait does not watch for.
        waitFor(() -> edit.isFinishing() || ShadowToast.getLatestToast() != null);
    }

    /** Hands the closed edit screen's result back to the home screen, as Android does. */
    private static void returnTo(MainActivity home, Activity edit) {
        // Robolectric does not deliver the result by itself; the edit screen's starting intent
        // serves as the request it answers, and the home screen then refreshes its list.
        shadowOf(home).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
    }

    @Test
    public void stockInListAndProjectFilterMatchTheSeed() {
        // Page 0 is the stock-in list; its header must match the count and total of the server's
        // live stock-in rows.
        Page page = tab(login("huaxin", "huaxin123"), 0);
        List<JSONObject> bills = live("warehouse_enter");
        assertEquals(countText(bills.size(), sum(bills)), page.count());

        page.view.findViewById(R.id.btn_filter).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_filter_confirm) != null);
        Dialog filter = ShadowDialog.getLatestDialog();
        ViewGroup projects = (ViewGroup) filter.findViewById(R.id.ll_shared_filter_selector_list);
        for (int i = 0; i < projects.getChildCount(); i++) {
            // Picks the project by its shown name; the expected bills below are filtered on the
            // same projectName.
            if (((TextView) projects.getChildAt(i).findViewById(R.id.tv_adapter_list_select_item_name)).getText().equals("地铁三号线")) {
                projects.getChildAt(i).performClick();
            }
        }
        filter.findViewById(R.id.btn_filter_confirm).performClick();
        List<JSONObject> metro = bills.stream().filter(r -> "地铁三号线".equals(r.getString("projectName"))).collect(Collectors.toList());
        // The adapter count includes the header, hence the +1.
        waitFor(() -> page.list.getAdapter().getCount() == metro.size() + 1);
        assertEquals(countText(metro.size(), sum(metro)), page.count());
        // The first listed bill must equal the first matching server row, so the list keeps the
        // server's order.
        assertEquals(metro.get(0).getString("billNo"), page.billNos().get(0));
    }

    @Test
    public void stockInBillDetailsAndOneProductLine() {
        JSONObject bill = live("warehouse_enter").get(0);
        // The first product row whose enterWarehouseCode is this bill's number; the details screen
        // must show that product's name.
        JSONObject line = live("warehouse_enter_product").stream().filter(r -> r.getString("enterWarehouseCode").equals(bill.getString("billNo"))).findFirst().get();
        Activity details = tab(login("huaxin", "huaxin123"), 0).open(bill.getString("billNo"), WarehouseEnterMainActivity.class);
        waitFor(() -> true);
        assertEquals(bill.getString("billNo"), text(details, R.id.tv_billNo));
        assertEquals(bill.getString("supplierName"), text(details, R.id.tv_supplier_name));
        assertEquals(line.getString("prodName"), text(details, R.id.tv_order_main_product_name));

        ((ViewGroup) view(details, R.id.ll_product_list)).getChildAt(0).performClick();
        Activity product = startedActivity(WarehouseEnterProductActivity.class);
        assertTrue(text(product, R.id.tv_order_main_product_billNo).endsWith(bill.getString("billNo")));
        assertEquals(line.getString("prodName"), text(product, R.id.tv_order_main_product_name));
        // getIntValue drops any fraction from the stored quantity, matching the whole number the
        // screen shows before the unit.
        assertEquals("数量：" + line.getIntValue("quantity") + line.getString("unit"), text(product, R.id.tv_order_main_product_quantity));
    }

    @Test
    public void newStockInBillIsUploadedListedAndRaisesTheStock() {
        // A checkStatus of 1 allows new bills; openStocktakeRefusesANewBill shows 0 refusing them.
        server.setValue(100001, "check_info", 1, "checkStatus", 1);
        MainActivity home = login("huaxin", "huaxin123");
        Page page = tab(home, 0);
        // Stock is read before the bill so the change can be checked against whatever is already
        // stored.
        double bearings = localStock("P0001"), bolts = localStock("P0003");
        WarehouseEditActivity edit = page.add();
        pick(edit, "P0001", "P0003");
        // rows: 4-5 products in the list's order (P0003, P0001), 6 picker, 7 divider, 8 supplier, 11 remarks
        edit(edit, 4, "", "100", "");
        edit(edit, 5, "", "10", "");
        // the drawn rows show what was confirmed
        View bearingRow = form(edit).getChildAt(5 - form(edit).getFirstVisiblePosition());
        assertEquals("10", ((TextView) bearingRow.findViewById(R.id.tv_logic_inventory_product_item_value_2)).getText().toString());
        // The row amount is P0001's price 8.5 times the quantity 10, so 85.00.
        assertEquals("¥85.00", ((TextView) bearingRow.findViewById(R.id.tv_shared_filter_selector_text)).getText().toString());
        edit(edit, 11, "到货验收");
        View remarksRow = form(edit).getChildAt(11 - form(edit).getFirstVisiblePosition());
        assertEquals("到货验收", ((TextView) remarksRow.findViewById(R.id.tv_logic_inventory_supplier_picker_text)).getText().toString());
        // Clicking a freshly rendered view for row 8 reaches the supplier row without scrolling to
        // it.
        form(edit).getAdapter().getView(8, null, form(edit)).performClick();
        waitFor(() -> true);
        Dialog suppliers = lastDialog(edit).getDialog();
        waitFor(() -> ((ListView) suppliers.findViewById(R.id.lv_list)).getAdapter().getCount() > 1);
        ListView list = (ListView) suppliers.findViewById(R.id.lv_list);
        // Position 1 is the first supplier after the header.
        list.getAdapter().getView(1, null, list).findViewById(R.id.rl_adapter_home_main_supplier).performClick();
        suppliers.findViewById(R.id.btn_logic_inventory_supplier_picker_confirm).performClick();
        submit(edit);

        assertTrue(edit.isFinishing());
        JSONObject bill = last("warehouse_enter");
        assertEquals("洛阳精工轴承厂", bill.getString("supplierName"));
        // 10 at 8.5 plus 100 at 0.6 gives 145.
        assertEquals(8.5 * 10 + 0.6 * 100, bill.getDoubleValue("aggregateAmount"), 0.001);
        // The list only shows the new bill after the result has reached the home screen.
        returnTo(home, edit);
        waitFor(() -> page.billNos().contains(bill.getString("billNo")));
        // Local stock rises by each line's quantity.
        assertEquals(bearings + 10, localStock("P0001"), 0.001);
        assertEquals(bolts + 100, localStock("P0003"), 0.001);
    }

    @Test
    public void stockOutListTypeFilterDetailsAndOneProductLine() {
        // Page 1 is the stock-out list, checked against the live stock-out rows the same way.
        Page page = tab(login("huaxin", "huaxin123"), 1);
        List<JSONObject> bills = live("warehouse_out");
        assertEquals(countText(bills.size(), sum(bills)), page.count());

        page.view.findViewById(R.id.btn_filter).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_filter_confirm) != null);
        Dialog filter = ShadowDialog.getLatestDialog();
        // options: all, internal use (0), sale (2), ...
        ((RadioButton) ((ViewGroup) filter.findViewById(R.id.rg_shared_filter_info)).getChildAt(2)).setChecked(true);
        filter.findViewById(R.id.btn_filter_confirm).performClick();
        // The expected bills use the type code that the chosen radio button filters on.
        List<JSONObject> sales = bills.stream().filter(r -> r.getIntValue("outType") == 2).collect(Collectors.toList());
        // The header row makes the adapter count one more than the bills.
        waitFor(() -> page.list.getAdapter().getCount() == sales.size() + 1);
        JSONObject bill = sales.get(0);
        assertEquals(countText(sales.size(), sum(sales)), page.count());

        Activity details = page.open(bill.getString("billNo"), WarehouseOutMainActivity.class);
        waitFor(() -> true);
        assertEquals(bill.getString("billNo"), text(details, R.id.tv_billNo));
        // On a stock-out bill the address field shows the customer, with a label in front.
        assertEquals("客户：" + bill.getString("customerName"), text(details, R.id.tv_enter_adress));
        ((ViewGroup) view(details, R.id.ll_product_list)).getChildAt(0).performClick();
        Activity product = startedActivity(WarehouseOutProductActivity.class);
        // The bill's first product line by outWarehouseCode, which the product screen must name.
        JSONObject line = live("warehouse_out_product").stream().filter(r -> r.getString("outWarehouseCode").equals(bill.getString("billNo"))).findFirst().get();
        assertTrue(text(product, R.id.tv_order_main_product_billNo).endsWith(bill.getString("billNo")));
        assertEquals(line.getString("prodName"), text(product, R.id.tv_order_main_product_name));
    }

    @Test
    public void newStockOutBillIsUploadedListedAndLowersTheStock() {
        server.setValue(100001, "check_info", 1, "checkStatus", 1);
        MainActivity home = login("huaxin", "huaxin123");
        Page page = tab(home, 1);
        double bolts = localStock("P0004"), bearings = localStock("P0001");
        WarehouseEditActivity edit = page.add();
        // P0004 has no reference price and none is entered
        pick(edit, "P0004");
        // the second product by its barcode
        view(edit, R.id.btn_logic_product_picker_qrcode).performClick();
        waitFor(() -> true);
        ((CaptureDialogFragment) lastDialog(edit)).handleDecode(new Result("6901234500011", null, null, BarcodeFormat.EAN_13), null);
        waitFor(() -> true);
        // Row 4, P0004, takes 5, and row 5, the scanned product, takes 2.
        edit(edit, 4, "", "5", "");
        edit(edit, 5, "", "2", "");
        // rows: 8 reason, 10 department, 11 employee (picking the employee also picks the department)
        form(edit).getAdapter().getView(11, null, form(edit)).performClick();
        waitFor(() -> true);
        ((ViewGroup) lastDialog(edit).getDialog().findViewById(R.id.ll_shared_filter_selector_list)).getChildAt(0).performClick();
        // two picks, one total in the footer
        ViewGroup footer = (ViewGroup) view(edit, R.id.layout_footer);
        assertEquals(1, footer.getChildCount());
        // 2 at 8.5 plus 5 with no price gives 17.00.
        assertEquals("合计金额：¥17.00", ((TextView) footer.findViewById(R.id.element_textview_separator_title)).getText().toString());
        submit(edit);

        assertTrue(edit.isFinishing());
        JSONObject bill = last("warehouse_out");
        assertEquals("刘洋", bill.getString("usePerson"));
        assertEquals("生产部", bill.getString("useDepartment"));
        // P0004's line is stored with unitPrice 0, because no price was entered for it.
        assertEquals(0.0, server.rows(100001, "warehouse_out_product").stream().filter(r -> "P0004".equals(r.getString("prodNo"))
                && bill.getString("billNo").equals(r.getString("outWarehouseCode"))).findFirst().get().getDoubleValue("unitPrice"), 0.001);
        assertEquals(8.5 * 2, bill.getDoubleValue("aggregateAmount"), 0.001);
        returnTo(home, edit);
        waitFor(() -> page.billNos().contains(bill.getString("billNo")));
        // Local stock falls by each line's quantity.
        assertEquals(bolts - 5, localStock("P0004"), 0.001);
        assertEquals(bearings - 2, localStock("P0001"), 0.001);
    }

    @Test
    public void openStocktakeRefusesANewBill() {
        // With checkStatus 0, tapping add is refused before any edit screen starts.
        server.setValue(100001, "check_info", 1, "checkStatus", 0);
        Page page = tab(login("huaxin", "huaxin123"), 0);
        page.view.findViewById(R.id.layout_add).performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.inventory_warehouse_input_fail), message(ShadowDialog.getLatestDialog()));
        // The refused tap left no activity queued to start.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void billWithoutProductIsRefusedByTheForm() {
        server.setValue(100001, "check_info", 1, "checkStatus", 1);
        WarehouseEditActivity edit = tab(login("huaxin", "huaxin123"), 0).add();
        submit(edit);
        // A form with no products is stopped on the device with a toast and stays open.
        assertEquals(edit.getString(R.string.report_main_1_title_1), ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
    }

    @Test
    public void amountIsRecalculatedFromEveryRow() {
        server.setValue(100001, "check_info", 1, "checkStatus", 1);
        WarehouseEditActivity edit = tab(login("huaxin", "huaxin123"), 0).add();
        // P0004 has no reference price: it counts as 0 until one is entered
        pick(edit, "P0001", "P0004");
        // Row 4 is P0004, still counted as 0, so 3 of it adds nothing; row 5 with price 2.5,
        // quantity 4 and discount 1 gives the 9.00 below.
        edit(edit, 4, "", "3", "");
        edit(edit, 5, "2.5", "4", "1");
        TextView total = (TextView) view(edit, R.id.layout_footer).findViewById(R.id.element_textview_separator_title);
        assertEquals("合计金额：¥9.00", total.getText().toString());
        // A price of 2 on row 4 at quantity 3 adds 6, so 9 becomes 15.
        edit(edit, 4, "2", "", "");
        assertEquals("合计金额：¥15.00", total.getText().toString());
        // a lone decimal point keeps the dialog open and the row as it was
        edit(edit, 4, ".", "", "");
        assertTrue(lastDialog(edit).getDialog().isShowing());
        assertEquals("合计金额：¥15.00", total.getText().toString());
        // Dismissed so the picker opened next is the last fragment lastDialog() finds.
        lastDialog(edit).dismiss();
        // a later pick leaves one total, which the next edit updates
        pick(edit, "P0003");
        // P0003 is added as row 6; 10 at 0.6 adds 6, giving 21.
        edit(edit, 6, "", "10", "");
        ViewGroup footer = (ViewGroup) view(edit, R.id.layout_footer);
        // A single footer child shows the earlier total was replaced rather than joined by a
        // second one.
        assertEquals(1, footer.getChildCount());
        assertEquals("合计金额：¥21.00", ((TextView) footer.findViewById(R.id.element_textview_separator_title)).getText().toString());
    }

    @Test
    public void serverRefusalKeepsTheFormOpenAndStoresNothing() {
        server.setValue(100001, "check_info", 1, "checkStatus", 1);
        // Page 1, so this is a stock-out bill.
        WarehouseEditActivity edit = tab(login("huaxin", "huaxin123"), 1).add();
        // a stocktake opened on the server after the sync
        server.setValue(100001, "check_info", 1, "checkStatus", 0);
        pick(edit, "P0003");
        edit(edit, 4, "", "1", "");
        // The local count before submitting, compared afterwards to show nothing was stored.
        int stored = storedOutBills();
        // Clicked directly instead of through submit(), because the server's refusal comes as a
        // dialog that submit() does not wait for.
        edit.findViewById(R.id.btn_actionbar_ok).performClick();
        String refusal = edit.getString(R.string.inventory_warehouse_enter_input_fail_2);
        waitFor(() -> refusal.equals(message(ShadowDialog.getLatestDialog())));
        assertFalse(edit.isFinishing());
        // The OK button is enabled again, so the bill can be sent again.
        assertTrue(view(edit, R.id.btn_actionbar_ok).isEnabled());
        assertEquals(stored, storedOutBills());
    }

    @Test
    public void rowDialogsOpenWhenTheScreenIsRebuiltClose() {
        server.setValue(100001, "check_info", 1, "checkStatus", 1);
        Page page = tab(login("huaxin", "huaxin123"), 0);
        // rows with one product: 4 the product, 9 the address, 10 the remarks
        for (int row : new int[]{4, 9, 10}) {
            // A fresh edit screen for each row, since the previous one was rebuilt by the
            // rotation.
            WarehouseEditActivity edit = page.add();
            pick(edit, "P0001");
            tap(edit, row);
            assertTrue(lastDialog(edit).getDialog().isShowing());
            // Recreates the screen; only one fragment may remain in the rebuilt one, so the row's
            // dialog is not brought back.
            FragmentActivity rebuilt = (FragmentActivity) rotate();
            // The row number is the failure message, so a failure names the row whose dialog came
            // back.
            assertEquals(String.valueOf(row), 1, rebuilt.getSupportFragmentManager().getFragments().size());
        }
    }
}
