/*
 * Exercises the basic-info tab of the home screen: the product and supplier lists with paging,
 * text search, search tips, barcode search, filter dialogs, detail screens and the dial button.
 * Class setup adds products and sets one stock level to zero on the shared server before any test
 * runs. Each test then logs in as huaxin, picks the tab and page by their buttons and waits for
 * the list to show. Helpers turn a list into its ordered display codes and wait until those match,
 * so expectations are written as code lists. Each filter call resets the dialog before making its
 * one choice.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import static com.prirator.abizbest.app.AppHost.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.prirator.abizbest.app.data.product.ProductListItem;
import com.prirator.abizbest.app.data.product.ProductOrderItem;
import com.prirator.abizbest.app.data.product.ProductSupplierItem;
import com.prirator.abizbest.app.data.supplier.SupplierListItem;
import com.prirator.abizbest.app.data.supplier.SupplierOrderItem;
import com.prirator.abizbest.app.logic.phone.home.activity.MainActivity;
import com.prirator.abizbest.app.logic.phone.home.adapter.ProductAdapter;
import com.prirator.abizbest.app.logic.phone.shared.fragment.SearchCaptureDialog;
import com.prirator.abizbest.app.moblie.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Products and suppliers on the basic-info tab. */
@RunWith(RobolectricTestRunner.class)
public class BasicInfoTest {

    @BeforeClass
    public static void server() throws Exception {
        // Started once for the class, so the rows added below are seen by every test.
        startServer();
        // 20 more products (紧固件, no stock record), so the product list has a second page
        List<JSONObject> products = server.rows(100001, "product");
        // i runs from 10 to 29, giving 20 copies with codes PX10 to PX29, display codes DQ-10 to
        // DQ-29 and names ending in the same number.
        for (int i = 10; i < 30; i++) {
            // Each copy is a new map built from the fourth seeded product. Changing it leaves that
            // product alone, and the copy keeps its other fields, such as the category.
            JSONObject row = new JSONObject(new LinkedHashMap<>(products.get(3)));
            row.put("id", i);
            row.put("code", "PX" + i);
            row.put("displayCode", "DQ-" + i);
            row.put("name", "平垫圈" + i);
            products.add(row);
        }
        // P0004 (LS-M10) at zero, so each stock level holds one seeded product
        server.setValue(100001, "product_inventory", 4, "currentQuantity", 0);
    }

    private static String count(long n) {
        // Fills the {0} placeholder of list_count, so n = 23 puts 23 in its place.
        return RuntimeEnvironment.getApplication().getString(R.string.list_count).replace("{0}", String.valueOf(n));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Logs in, opens the basic-info tab and the page of the given radio. */
    private static <T extends Fragment> T open(Class<T> type, int radio) {
        // The login helper returns the home activity.
        MainActivity home = login("huaxin", "huaxin123");
        view(home, R.id.main_basicinfomation).performClick();
        // The page buttons appear only once the tab is showing.
        waitFor(() -> home.findViewById(radio) != null);
        view(home, radio).performClick();
        // Looked up once. The wait below reads the page's view again on each check.
        T page = find(home.getSupportFragmentManager(), type);
        // Waits until the list itself, not the empty view, is visible.
        waitFor(() -> page.getView().findViewById(R.id.lv_list).isShown());
        return page;
    }

    private static List<String> items(ListView list, Function<Object, String> name) {
        // Maps each adapter row to a string, keeping the list's order.
        return rows(list).stream().map(name).collect(Collectors.toList());
    }

    private static List<String> codes(Fragment page) {
        return items((ListView) page.getView().findViewById(R.id.lv_list),
                o -> o instanceof ProductListItem ? ((ProductListItem) o).getDisplayCode() : ((SupplierListItem) o).getDisplayCode());
    }

    /** Waits until the list shows these codes, or with none its empty view. */
    private static void expect(Fragment page, String... codes) {
        // With no codes, the list must be empty and the no-data layout visible. Otherwise the
        // codes must match in order and the list must be visible.
        int shown = codes.length == 0 ? R.id.layout_list_nodata : R.id.lv_list;
        // Both conditions are checked together, so matching codes behind a hidden view do not
        // pass.
        waitFor(() -> codes(page).equals(asList(codes)) && page.getView().findViewById(shown).isShown());
    }

    private static void search(Fragment page, String words) {
        ((EditText) page.getView().findViewById(R.id.et_order_search_text)).setText(words);
        page.getView().findViewById(R.id.btn_home_main_tab_search).performClick();
    }

    /** Opens the filter, resets it, makes one choice and confirms. */
    private static void filter(Fragment page, DialogFragment dialog, Consumer<View> choice) {
        page.getView().findViewById(R.id.btn_filter).performClick();
        // The dialog's view is used only once the dialog has resumed.
        waitFor(dialog::isResumed);
        // Pressing cancel first means a choice made by an earlier call does not carry into this
        // one.
        dialog.getView().findViewById(R.id.btn_filter_cancel).performClick();
        choice.accept(dialog.getView());
        dialog.getView().findViewById(R.id.btn_filter_confirm).performClick();
    }

    private static Consumer<View> choose(int list, String name) {
        // Clicks every row whose name text equals the given name. With no match nothing is
        // clicked, and the filter is confirmed with no choice.
        return dialog -> {
            ViewGroup rows = (ViewGroup) dialog.findViewById(list);
            for (int i = 0; i < rows.getChildCount(); i++) {
                if (text(rows.getChildAt(i), R.id.tv_adapter_list_select_item_name).equals(name)) {
                    rows.getChildAt(i).performClick();
                }
            }
        };
    }

    private static void tap(Fragment page, int position) {
        ListView list = (ListView) page.getView().findViewById(R.id.lv_list);
        // The same index is used for the child view and the adapter position, which holds while
        // the first row of the list is on screen.
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
    }

    /** Clicks a detail tab and returns its page. */
    private static View tab(FragmentActivity detail, int tab) {
        detail.findViewById(tab).performClick();
        // The always-true wait only lets the tab switch settle before the pager is read.
        waitFor(() -> true);
        ViewPager pager = (ViewPager) detail.findViewById(R.id.vp_supplier_main_fragment);
        // The page is taken from the adapter at the pager's current index.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    @Test
    public void productListPagesAndShowsTheCount() {
        ProductFragment products = open(ProductFragment.class, R.id.rb_actionbar_basic_1);
        // The count label shows all live products, while the list holds only its first page of 20.
        assertEquals(count(live("product").size()), text(products.getView(), R.id.list_count));
        assertEquals(20, codes(products).size());
        // scrolled to the end, the list loads the next page
        ListView list = (ListView) products.getView().findViewById(R.id.lv_list);
        // Selecting the last row brings the list to its end, which must load the next page.
        list.setSelection(list.getCount() - 1);
        // With the 20 added products the total is above one page, so it is reached only after more
        // pages are loaded.
        waitFor(() -> codes(products).size() == live("product").size());
    }

    @Test
    public void pagingEndsAfterTheLastFullOrPartPage() {
        // Built directly, without a screen, to check only the page arithmetic.
        ProductAdapter adapter = new ProductAdapter(RuntimeEnvironment.getApplication());
        // pageCount rounds up. With a page size s, a count of 2s gives 2 pages, 2s + 1 gives 3,
        // and 0 gives 0.
        adapter.setCount(2 * adapter.pageSize());
        assertEquals(2, adapter.pageCount());
        adapter.setCount(2 * adapter.pageSize() + 1);
        assertEquals(3, adapter.pageCount());
        adapter.setCount(0);
        assertEquals(0, adapter.pageCount());
    }

    @Test
    public void textSearchNarrowsTheListAndAnEmptySearchShowsAll() {
        ProductFragment products = open(ProductFragment.class, R.id.rb_actionbar_basic_1);
        search(products, "轴承");
        // Two bearings match, and the count label follows the search rather than the total.
        expect(products, "ZC-6204", "ZC-6205");
        assertEquals(count(2), text(products.getView(), R.id.list_count));
        search(products, "没有这种商品");
        // A word that matches nothing shows the empty view.
        expect(products);
        // The delete button clears the search, so the count goes back to all live products and the
        // list to its first page of 20.
        products.getView().findViewById(R.id.search_delete_button).performClick();
        waitFor(() -> text(products.getView(), R.id.list_count).equals(count(live("product").size())));
        assertEquals(20, codes(products).size());
    }

    @Test
    public void searchTipsListAndATappedTipSearches() {
        ProductFragment products = open(ProductFragment.class, R.id.rb_actionbar_basic_1);
        ((EditText) products.getView().findViewById(R.id.et_order_search_text)).setText("六角");
        // Typing opens a tip popup, and the most recent popup window is taken as the tip list.
        ListView tips = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_tip);
        // The tip at index 1 is the one tapped, so at least two tips are awaited.
        waitFor(() -> tips.getChildCount() > 1);
        tips.getChildAt(1).findViewById(R.id.tv_tip_text).performClick();
        // The tapped tip's full name replaces the typed text, and the search runs with it.
        assertEquals("六角螺栓M8×30", text(products.getView(), R.id.et_order_search_text));
        expect(products, "LS-M8");

        // the suppliers page of the same tab
        products.getActivity().findViewById(R.id.rb_actionbar_basic_2).performClick();
        // The supplier page is looked up in the same activity after its button is pressed.
        SupplierFragment suppliers = find(products.getActivity().getSupportFragmentManager(), SupplierFragment.class);
        waitFor(() -> suppliers.getView().findViewById(R.id.lv_list).isShown());
        ((EditText) suppliers.getView().findViewById(R.id.et_order_search_text)).setText("GYS");
        ListView supplierTips = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_tip);
        waitFor(() -> supplierTips.getChildCount() > 2);
        supplierTips.getChildAt(1).findViewById(R.id.tv_tip_text).performClick();
        assertEquals("GYS-002", text(suppliers.getView(), R.id.et_order_search_text));
        expect(suppliers, "GYS-002");
    }

    @Test
    public void categoryAndStockLevelFiltersNarrowTheList() {
        ProductFragment products = open(ProductFragment.class, R.id.rb_actionbar_basic_1);
        // The category 电机 leaves only DJ-Y90.
        filter(products, products.filterDialog, choose(R.id.ll_home_main_product_filter_category_list, "电机"));
        expect(products, "DJ-Y90");
        // the search's OR terms stay apart from the filter's AND
        search(products, "轴承");
        // Searching 轴承 while the 电机 filter is on leaves nothing, because no product meets both.
        expect(products);
        int[] levels = {R.id.rb_home_main_product_filter_inventory_1, R.id.rb_home_main_product_filter_inventory_2,
                R.id.rb_home_main_product_filter_inventory_3, R.id.rb_home_main_product_filter_inventory_4};
        String[] shown = {"LS-M8", "ZC-6205", "ZC-6204", "LS-M10"}; // normal, over the maximum, under the minimum, none
        // The search is cleared so that only the stock level filters the loop below.
        search(products, "");
        // Each pass resets the filter first, so exactly one stock level is active. With the zero
        // stock set in setup, each level matches one seeded product.
        for (int i = 0; i < levels.length; i++) {
            // Copied out of the array so that the lambda captures an effectively final value.
            int level = levels[i];
            filter(products, products.filterDialog, dialog -> dialog.findViewById(level).performClick());
            expect(products, shown[i]);
        }
        // A reset followed by no choice removes all filtering, so the count returns to every live
        // product.
        filter(products, products.filterDialog, dialog -> { });
        waitFor(() -> text(products.getView(), R.id.list_count).equals(count(live("product").size())));
    }

    @Test
    public void barcodeScanFillsTheSearchBoxAndSearches() {
        ProductFragment products = open(ProductFragment.class, R.id.rb_actionbar_basic_1);
        products.getView().findViewById(R.id.search_qrcode_button).performClick();
        // The search box is a child fragment in layout_searcher, and the scan dialog is added to
        // that fragment's own child manager.
        Fragment box = products.getChildFragmentManager().findFragmentById(R.id.layout_searcher);
        waitFor(() -> !box.getChildFragmentManager().getFragments().isEmpty());
        // The first child fragment of the search box is taken as the scanner.
        SearchCaptureDialog scan = (SearchCaptureDialog) box.getChildFragmentManager().getFragments().get(0);
        // The barcode of the second seeded product is the one decoded.
        String barcode = server.rows(100001, "product").get(1).getString("proBarcode");
        scan.handleDecode(new Result(barcode, null, null, BarcodeFormat.EAN_13), null);
        assertEquals(barcode, text(products.getView(), R.id.et_order_search_text));
        expect(products, "ZC-6205");
        // After a decode the scanner is no longer attached.
        assertFalse(scan.isAdded());
    }

    @Test
    public void productDetailsShowTheFourTabs() {
        ProductFragment products = open(ProductFragment.class, R.id.rb_actionbar_basic_1);
        search(products, "ZC-6204");
        expect(products, "ZC-6204");
        // Position 1 is tapped, with the single search result ZC-6204 on the list.
        tap(products, 1);
        // Written with its full name, because the imported MainActivity is the home screen.
        FragmentActivity detail = startedActivity(com.prirator.abizbest.app.logic.phone.product.activity.MainActivity.class);
        assertEquals("深沟球轴承6204", text(detail.getWindow().getDecorView(), R.id.tv_product_name));
        assertEquals("6901234500011", text(tab(detail, R.id.product_detail_basic_info), R.id.tv_product_main_basicinfo_barcode));
        // The stock minimum is shown with its unit appended, so 50 becomes 50个.
        assertEquals("50个", text(tab(detail, R.id.product_detail_repertory_info), R.id.tv_product_main_inventory_min));
        assertEquals(asList("洛阳精工轴承厂"), items((ListView) tab(detail, R.id.product_detail_available_supplier)
                .findViewById(R.id.product_detail_repertory_lsv), o -> ((ProductSupplierItem) o).getName()));
        // The order tab is checked in the order it shows its bills.
        assertEquals(asList("CG-2025-001", "CG-2024-001"), items((ListView) tab(detail, R.id.product_detail_available_order)
                .findViewById(R.id.product_detail_repertory_lsv), o -> ((ProductOrderItem) o).getBillNo()));
    }

    @Test
    public void supplierListSearchesAndFiltersByGroup() {
        SupplierFragment suppliers = open(SupplierFragment.class, R.id.rb_actionbar_basic_2);
        assertEquals(count(live("supplier").size()), text(suppliers.getView(), R.id.list_count));
        assertEquals(asList("GYS-001", "GYS-002", "GYS-003"), codes(suppliers));
        search(suppliers, "精工");
        expect(suppliers, "GYS-001");
        search(suppliers, "");
        expect(suppliers, "GYS-001", "GYS-002", "GYS-003");
        // The group 五金供应商 leaves only GYS-002.
        filter(suppliers, suppliers.filterFragment, choose(R.id.ll_home_main_supplier_filter_category_list, "五金供应商"));
        expect(suppliers, "GYS-002");
    }

    @Test
    public void supplierFiltersTakeTheirValuesAsParameters() {
        SupplierFragment suppliers = open(SupplierFragment.class, R.id.rb_actionbar_basic_2);
        // Each filter below is applied alone, because the filter helper resets the dialog each
        // time.
        filter(suppliers, suppliers.filterFragment, dialog -> dialog.findViewById(R.id.rb_home_main_product_filter_Good).performClick());
        expect(suppliers, "GYS-001", "GYS-003");
        filter(suppliers, suppliers.filterFragment, choose(R.id.ll_home_main_supplier_select_province_list, "浙江"));
        expect(suppliers, "GYS-002");
        filter(suppliers, suppliers.filterFragment, dialog -> ((EditText) dialog.findViewById(R.id.et_home_main_supplier_filter_product)).setText("电机"));
        expect(suppliers, "GYS-003");
        filter(suppliers, suppliers.filterFragment, dialog -> ((TextView) dialog.findViewById(R.id.tv_home_main_supplier_filter_myattr_input)).setText("现结"));
        expect(suppliers, "GYS-002");
        // A single quote in the product field is matched as plain text and, matching no supplier,
        // empties the list.
        filter(suppliers, suppliers.filterFragment, dialog -> ((EditText) dialog.findViewById(R.id.et_home_main_supplier_filter_product)).setText("'"));
        expect(suppliers);
        // the field emptied and confirmed, without a reset, filters no more
        suppliers.getView().findViewById(R.id.btn_filter).performClick();
        waitFor(suppliers.filterFragment::isResumed);
        ((EditText) suppliers.filterFragment.getView().findViewById(R.id.et_home_main_supplier_filter_product)).setText("");
        suppliers.filterFragment.getView().findViewById(R.id.btn_filter_confirm).performClick();
        expect(suppliers, "GYS-001", "GYS-002", "GYS-003");
    }

    @Test
    public void supplierDetailsShowTheirTabs() {
        SupplierFragment suppliers = open(SupplierFragment.class, R.id.rb_actionbar_basic_2);
        // Row 1 of the supplier list is 洛阳精工轴承厂.
        tap(suppliers, 1);
        FragmentActivity detail = startedActivity(com.prirator.abizbest.app.logic.phone.supplier.activity.MainActivity.class);
        assertEquals("洛阳精工轴承厂", text(detail.getWindow().getDecorView(), R.id.tv_supplier_main_name));
        assertEquals("优秀", text(tab(detail, R.id.tab_supplier_main_baseinfo), R.id.tv_supplier_main_basicinfo_accesslever));
        assertEquals(asList("ZC-6204", "ZC-6205"), items((ListView) tab(detail, R.id.tab_supplier_main_productlist)
                .findViewById(R.id.provide_products_result_listView), o -> ((ProductListItem) o).getDisplayCode()));
        // The order tab can list the same bill number more than once, as CG-2024-001 does here.
        assertEquals(asList("CG-2025-001", "CG-2024-001", "CG-2024-001"), items((ListView) tab(detail, R.id.tab_supplier_main_orderlist)
                .findViewById(R.id.product_detail_repertory_lsv), o -> ((SupplierOrderItem) o).getBillNo()));
    }

    @Test
    public void callButtonStartsTheDialer() {
        SupplierFragment suppliers = open(SupplierFragment.class, R.id.rb_actionbar_basic_2);
        ((ListView) suppliers.getView().findViewById(R.id.lv_list)).getChildAt(1).findViewById(R.id.iv_supplier_main_call).performClick();
        // Robolectric records started intents instead of acting on them, so the dial intent can be
        // read back.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        String mobile = server.rows(100001, "supplier_contracter").stream()
                .filter(r -> "S0001".equals(r.getString("supplierCode")) && r.getIntValue("isMain") == 1).findFirst().get().getString("mobie");
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + mobile, dial.getDataString());
    }
}
