/*
 * Robolectric tests of the order tab: the list header of count and amount, text search, each kind
 * of filter, date ranges, the project list, an order's details, one product line and the
 * overdue-delivery list. Each expected header comes from summary, which applies to the server's
 * live order rows a predicate mirroring the filter under test. reload empties the header before an
 * action and waits until it is written again, so each check sees the new load and not the old
 * text. openTab must run first, because it sets the home, tab and count fields that the helpers
 * read.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import static com.prirator.abizbest.app.AppHost.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.prirator.abizbest.app.data.order.OrderListItem;
import com.prirator.abizbest.app.logic.phone.home.activity.DataWaringActivity;
import com.prirator.abizbest.app.logic.phone.home.activity.MainActivity;
import com.prirator.abizbest.app.logic.phone.order.activity.ProductActivity;
import com.prirator.abizbest.app.moblie.R;
import com.prirator.abizbest.common.TextFormat;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The order tab, its search and filter, order details, one product line, overdue deliveries. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    @BeforeClass
    public static void server() throws Exception {
        startServer();
    }

    /**
     * Set by openTab, or by login alone in the overdue test. JUnit makes a new instance for each
     * test, so these fields do not carry over between tests.
     */
    private MainActivity home;
    private OrderFragment tab;
    private TextView count;

    private static List<JSONObject> orders(Predicate<JSONObject> rule) {
        // Live rows of the order_ table that pass the rule, in the order the live helper returns
        // them.
        return live("order_").stream().filter(rule).collect(Collectors.toList());
    }

    /** The list header the seed's live orders that pass the rule give. */
    private static String summary(Predicate<JSONObject> rule) {
        List<JSONObject> rows = orders(rule);
        // Uses the app's own header format and money formatter so the strings compare exactly. For
        // example, two orders of 100 and 50.5 give the count 2 and the formatted sum of 150.5.
        return MessageFormat.format(RuntimeEnvironment.getApplication().getString(R.string.order_home_main_amount_format),
                String.valueOf(rows.size()), TextFormat.formatMoney(rows.stream().mapToDouble(r -> r.getDoubleValue("aggregateAmount")).sum()));
    }

    /** Logs in, opens the order tab and waits for its first page. */
    private void openTab() {
        home = login("huaxin", "huaxin123");
        view(home, R.id.main_order).performClick();
        // The assignment inside the condition keeps the tab once it is found. The wait also needs
        // a non-empty header, which marks the first page as loaded.
        waitFor(() -> (tab = find(home.getSupportFragmentManager(), OrderFragment.class)) != null && tab.getView() != null
                && ((TextView) tab.getView().findViewById(R.id.list_count)).length() > 0);
        count = (TextView) tab.getView().findViewById(R.id.list_count);
    }

    /** Runs the action and returns the list header once the list has loaded again. */
    private String reload(Runnable action) {
        // Emptying the header first is what lets the wait tell the new load from the old one.
        // Otherwise the wait could pass at once on the stale header.
        count.setText("");
        action.run();
        waitFor(() -> count.length() > 0);
        return count.getText().toString();
    }

    private View searchView(int id) {
        // The search bar belongs to a child fragment of the tab, so it is looked up in the child
        // fragment manager.
        return find(tab.getChildFragmentManager(), OrderFragment.MySearchFragment.class).getView().findViewById(id);
    }

    /** Opens the filter dialog and resets it. */
    private View openFilter() {
        searchView(R.id.btn_filter).performClick();
        // The filter fragment appears after the click, so the test waits for it. Clicking cancel
        // straight away clears choices left by an earlier filter in the same test.
        waitFor(() -> find(tab.getChildFragmentManager(), OrderFilterFragment.class) != null);
        View filter = find(tab.getChildFragmentManager(), OrderFilterFragment.class).getView();
        filter.findViewById(R.id.btn_filter_cancel).performClick();
        return filter;
    }

    private static void pickDate(View filter, int id, int year, int month, int day) {
        filter.findViewById(id).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month argument is 1-based, but DatePickerDialog takes a 0-based month, so April (4)
        // is passed as 3. The latest dialog is the picker that the click just opened.
        picker.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !picker.isShowing());
    }

    private void openRow(ListView list, Predicate<OrderListItem> rule) {
        // Starts after the header views so that no header is cast to OrderListItem. Each row view
        // is built from the adapter, so rows off screen can be clicked too. The test fails if no
        // row matches.
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount(); i++) {
            if (rule.test((OrderListItem) list.getAdapter().getItem(i))) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                return;
            }
        }
        fail("no such row");
    }

    @Test
    public void listShowsCountAndAmountAndTextSearchNarrowsIt() {
        openTab();
        // Before any search or filter, the header counts every live order.
        assertEquals(summary(r -> true), count.getText().toString());

        // bill number, supplier name or the name of a product on the order
        String words = "6205";
        // A product match is traced from product names containing the term to their codes. Those
        // codes then lead to the orderCode of each order line, which is compared with the order
        // id.
        Set<Object> products = server.rows(100001, "product").stream().filter(p -> p.getString("name").contains(words)).map(p -> p.get("code")).collect(Collectors.toSet());
        Set<Object> ids = server.rows(100001, "order_product").stream().filter(p -> products.contains(p.get("productCode"))).map(p -> p.get("orderCode")).collect(Collectors.toSet());
        ((EditText) searchView(R.id.et_order_search_text)).setText(words);
        assertEquals(summary(r -> r.getString("billNo").contains(words) || r.getString("supplierName").contains(words) || ids.contains(r.get("id"))),
                reload(() -> searchView(R.id.btn_home_main_tab_search).performClick()));
        // Clearing the search restores the unfiltered header.
        assertEquals(summary(r -> true), reload(() -> searchView(R.id.search_delete_button).performClick()));
    }

    @Test
    public void eachFilterKindNarrowsTheList() {
        openTab();
        View filter = openFilter();
        filter.findViewById(R.id.rb_home_main_order_filter_state_1).performClick();   // 未完成
        // This state option keeps the orders whose state is not 1.
        assertEquals(summary(r -> r.getIntValue("state") != 1), reload(() -> filter.findViewById(R.id.btn_filter_confirm).performClick()));

        View pay = openFilter();
        pay.findViewById(R.id.rb_home_main_order_filter_pay_2).performClick();   // 已付款
        // This pay option keeps payState 1.
        assertEquals(summary(r -> r.getIntValue("payState") == 1), reload(() -> pay.findViewById(R.id.btn_filter_confirm).performClick()));

        View invoice = openFilter();
        invoice.findViewById(R.id.rb_home_main_order_filter_invoice_1).performClick();   // 未开票
        // This invoice option keeps invoiceState 0.
        assertEquals(summary(r -> r.getIntValue("invoiceState") == 0), reload(() -> invoice.findViewById(R.id.btn_filter_confirm).performClick()));

        // the one order attribute of the seed (采购员, propertyValue1)
        View attr = openFilter();
        ((EditText) attr.findViewById(R.id.tv_home_main_product_filter_myattr_input)).setText("李明");
        // The attribute text must equal propertyValue1 exactly.
        assertEquals(summary(r -> "李明".equals(r.getString("propertyValue1"))), reload(() -> attr.findViewById(R.id.btn_filter_confirm).performClick()));
    }

    @Test
    public void dateRangesIncludeTheirEndDayAndAReversedRangeIsRefused() {
        openTab();
        View filter = openFilter();
        pickDate(filter, R.id.tv_home_main_order_filter_purchaseorderdate_starttime, 2024, 3, 1);
        pickDate(filter, R.id.tv_home_main_order_filter_purchaseorderdate_endtime, 2024, 4, 2);
        // The end day is included: an end date of 2024-04-02 keeps dates before 2024-04-03. String
        // comparison works because the dates begin in year-month-day form.
        assertEquals(summary(r -> r.getString("purchaseOrderDate").compareTo("2024-03-01") >= 0 && r.getString("purchaseOrderDate").compareTo("2024-04-03") < 0),
                reload(() -> filter.findViewById(R.id.btn_filter_confirm).performClick()));

        View oneDay = openFilter();
        pickDate(oneDay, R.id.tv_home_main_order_filter_deliverydeadlinedate_starttime, 2024, 4, 15);
        // Equal start and end days select just that day. startsWith also matches deadlines that
        // carry a time after the date.
        pickDate(oneDay, R.id.tv_home_main_order_filter_deliverydeadlinedate_endtime, 2024, 4, 15);
        assertEquals(summary(r -> r.getString("deliveryDeadlineDate").startsWith("2024-04-15")),
                reload(() -> oneDay.findViewById(R.id.btn_filter_confirm).performClick()));

        View reversed = openFilter();
        // The start is after the end.
        pickDate(reversed, R.id.tv_home_main_order_filter_purchaseorderdate_starttime, 2024, 4, 2);
        pickDate(reversed, R.id.tv_home_main_order_filter_purchaseorderdate_endtime, 2024, 4, 1);
        // Taken before confirming so the test can show that the refused range does not reload the
        // list.
        String before = count.getText().toString();
        reversed.findViewById(R.id.btn_filter_confirm).performClick();
        waitFor(() -> true);
        // The refusal is an error dialog, while the filter dialog stays open.
        assertEquals(home.getString(R.string.order_main_product_filter_date_error),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString());
        assertTrue(find(tab.getChildFragmentManager(), OrderFilterFragment.class).getDialog().isShowing());
        assertEquals(before, count.getText().toString());
    }

    @Test
    public void projectListsTheBillsProjectsAndAllAddsNoCondition() {
        openTab();
        View filter = openFilter();
        ViewGroup projects = (ViewGroup) filter.findViewById(R.id.ll_home_main_order_project_list);
        List<String> names = new ArrayList<>();
        // Reads each project row's name in screen order.
        for (int i = 0; i < projects.getChildCount(); i++) {
            names.add(((TextView) projects.getChildAt(i).findViewById(R.id.tv_adapter_list_select_item_name)).getText().toString());
        }
        List<String> expected = new ArrayList<>();
        expected.add("全部");
        // Expected order: 全部 first, then the distinct non-empty project names of live orders,
        // sorted. For example, the names B, A and B give 全部, A, B.
        expected.addAll(orders(r -> r.getString("projectName") != null && !r.getString("projectName").isEmpty())
                .stream().map(r -> r.getString("projectName")).distinct().sorted().collect(Collectors.toList()));
        assertEquals(expected, names);

        projects.getChildAt(1).performClick();
        // Picking the first real project shows its name as the selected value and filters on an
        // exact projectName match.
        assertEquals(names.get(1), ((TextView) filter.findViewById(R.id.tv_home_main_order_filter_project_selected_content)).getText().toString());
        assertEquals(summary(r -> names.get(1).equals(r.getString("projectName"))), reload(() -> filter.findViewById(R.id.btn_filter_confirm).performClick()));

        // Picking a project and then 全部 in the same dialog must leave no project condition.
        View all = openFilter();
        ((ViewGroup) all.findViewById(R.id.ll_home_main_order_project_list)).getChildAt(1).performClick();
        ((ViewGroup) all.findViewById(R.id.ll_home_main_order_project_list)).getChildAt(0).performClick();
        // orders without a project stay in the list
        assertEquals(summary(r -> true), reload(() -> all.findViewById(R.id.btn_filter_confirm).performClick()));
    }

    @Test
    public void orderDetailsShowTheSeedOrder() {
        openTab();
        // Takes the seed order with id 1 and finds its row by bill number.
        JSONObject order = orders(r -> r.getIntValue("id") == 1).get(0);
        openRow((ListView) tab.getView().findViewById(R.id.lv_list), o -> o.getBillNo().equals(order.getString("billNo")));
        com.prirator.abizbest.app.logic.phone.order.activity.MainActivity details =
                startedActivity(com.prirator.abizbest.app.logic.phone.order.activity.MainActivity.class);

        assertEquals(order.getString("displayBillNo"), text(details, R.id.tv_order_main_billNo));
        assertEquals(order.getString("supplierName"), text(details, R.id.tv_order_main_supplier_name));
        // The phone line joins the country code and telephone number with a dash, then the mobile
        // number after a comma.
        assertEquals("电话：" + order.getString("supplierTelCountryNo") + "-" + order.getString("supplierTelNo") + "，" + order.getString("supplierMobie"),
                text(details, R.id.tv_order_main_supplier_tel));
        // The first ten characters of the deadline are its date part.
        assertEquals(order.getString("deliveryDeadlineDate").substring(0, 10), text(details, R.id.tv_order_main_deliverydeadlinedate));
        assertEquals("项目名称：" + order.getString("projectName"), text(details, R.id.tv_order_main_project_name));
        // Order lines are joined on orderCode equal to the order id. The total sums quantity ×
        // unit price − discount over the lines; for example, 10 × 2.5 − 5 gives 20 for one line.
        List<JSONObject> lines = server.rows(100001, "order_product").stream().filter(p -> p.getIntValue("orderCode") == 1).collect(Collectors.toList());
        assertEquals(lines.size(), ((ViewGroup) view(details, R.id.ll_order_main_product_list)).getChildCount());
        double total = lines.stream().mapToDouble(p -> p.getDoubleValue("quantity") * p.getDoubleValue("unitPrice") - p.getDoubleValue("discountAmount")).sum();
        assertEquals("¥" + TextFormat.formatMoney(total), text(details, R.id.tv_order_main_product_list_totalprice));

        // The call icon starts ACTION_DIAL with the supplier's mobile number, not the landline.
        view(details, R.id.iv_order_main_call).performClick();
        Intent dial = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + order.getString("supplierMobie"), dial.getDataString());
    }

    @Test
    public void productLineShowsTheSeedLine() {
        openTab();
        // Takes order 4, its first order line and that line's product, matched by code.
        JSONObject order = orders(r -> r.getIntValue("id") == 4).get(0);
        JSONObject line = server.rows(100001, "order_product").stream().filter(p -> p.getIntValue("orderCode") == 4).findFirst().get();
        JSONObject product = server.rows(100001, "product").stream().filter(p -> p.get("code").equals(line.get("productCode"))).findFirst().get();
        openRow((ListView) tab.getView().findViewById(R.id.lv_list), o -> o.getId() == 4);
        com.prirator.abizbest.app.logic.phone.order.activity.MainActivity details =
                startedActivity(com.prirator.abizbest.app.logic.phone.order.activity.MainActivity.class);
        ((ViewGroup) view(details, R.id.ll_order_main_product_list)).getChildAt(0).performClick();
        ProductActivity productLine = startedActivity(ProductActivity.class);

        assertEquals(product.getString("name"), text(productLine, R.id.tv_order_main_product_name));
        assertEquals("订单号：" + order.getString("displayBillNo"), text(productLine, R.id.tv_order_main_product_billNo));
        // The quantity is shown through toPlainNumber and followed directly by the unit.
        assertEquals("数量：" + TextFormat.toPlainNumber(line.getDoubleValue("quantity")) + line.getString("unit"), text(productLine, R.id.tv_order_main_product_quantity));
        assertEquals("折扣：¥" + TextFormat.formatMoney(line.getDoubleValue("discountAmount")), text(productLine, R.id.tv_order_main_product_discountamount));
        assertEquals("¥" + TextFormat.formatMoney(line.getDoubleValue("quantity") * line.getDoubleValue("unitPrice") - line.getDoubleValue("discountAmount")),
                text(productLine, R.id.tv_order_main_product_totalprice));
        assertEquals(line.getString("remarks"), text(productLine, R.id.tv_order_main_product_remarks));
    }

    @Test
    public void overdueDeliveriesListExactlyTheLateUndeliveredOrders() {
        home = login("huaxin", "huaxin123");
        // The fifth dashboard button opens the overdue list, which sets its own list_count header
        // once it has loaded.
        view(home, R.id.btn_home_5).performClick();
        DataWaringActivity warning = startedActivity(DataWaringActivity.class);
        waitFor(() -> warning.findViewById(R.id.list_count) != null && ((TextView) warning.findViewById(R.id.list_count)).length() > 0);

        // %tF formats today as year-month-day. Late means state not 1 and a deadline strictly
        // before today, so an order due today is not yet overdue.
        String today = String.format("%tF", new java.util.Date());
        Predicate<JSONObject> late = r -> r.getIntValue("state") != 1 && r.getString("deliveryDeadlineDate").compareTo(today) < 0;
        assertEquals(summary(late), text(warning, R.id.list_count));
        // Bill numbers are compared as sets, so the order of the rows is not checked.
        List<OrderListItem> shown = rows((ListView) view(warning, R.id.lv_list));
        assertEquals(orders(late).stream().map(r -> r.getString("billNo")).collect(Collectors.toSet()),
                shown.stream().map(OrderListItem::getBillNo).collect(Collectors.toSet()));
    }
}
