/*
 * Runs each database-backed manager api against the rows the stub server holds for the test
 * account. The api is built with createDbApi and read after a login and first sync. The server
 * starts once for the class, and every test logs in again first. Each test compares list counts,
 * amount sums, newest-first order and paging with the server rows, then runs the where clauses the
 * screens build, then reads details. Some tests also write rows and check the stock or stored
 * values afterwards.
 */
package com.prirator.abizbest.api;

import static com.prirator.abizbest.app.AppHost.*;
import static org.junit.Assert.*;

import com.alibaba.fastjson.JSONObject;
import com.prirator.abizbest.api.json.OrderListResult;
import com.prirator.abizbest.api.json.ProductListResult;
import com.prirator.abizbest.api.json.SupplierListResult;
import com.prirator.abizbest.api.json.WarehouseEnterListResult;
import com.prirator.abizbest.api.json.WarehouseOutListResult;
import com.prirator.abizbest.api.json.WarehouseTrackingListResult;
import com.prirator.abizbest.app.data.inventory.WarehouseEnterItem;
import com.prirator.abizbest.app.data.inventory.WarehouseOutItem;
import com.prirator.abizbest.app.data.inventory.WarehouseTrackingItem;
import com.prirator.abizbest.app.data.inventory.WarehouseTrackingProductItem;
import com.prirator.abizbest.app.data.inventory.WarehouseTrackingTip;
import com.prirator.abizbest.app.data.order.OrderItem;
import com.prirator.abizbest.app.data.product.ProductItem;
import com.prirator.abizbest.app.data.product.ProductSupplierItem;
import com.prirator.abizbest.app.data.supplier.SupplierItem;
import com.prirator.abizbest.app.db.WarehouseEnter;
import com.prirator.abizbest.app.db.WarehouseEnterProduct;
import com.prirator.abizbest.app.db.WarehouseOutProduct;

import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The *ManagerApiDb classes on the database the first sync of huaxin builds. */
@RunWith(RobolectricTestRunner.class)
public class ApiDbTest {

    @BeforeClass
    public static void server() throws Exception {
        startServer();
    }

    @Before
    public void signIn() {
        login("huaxin", "huaxin123");
    }

    /** The account's rows that are not deleted, newest first by the given column. */
    private static List<JSONObject> newestFirst(String table, String column) {
        List<JSONObject> rows = live(table);
        // Compares the column as text. Dates stored as "yyyy-MM-dd HH:mm:ss" sort by text in time
        // order, and reversed() puts the newest first.
        rows.sort(Comparator.comparing((JSONObject r) -> r.getString(column)).reversed());
        return rows;
    }

    private static double sum(List<JSONObject> rows, String column) {
        return rows.stream().mapToDouble(r -> r.getDoubleValue(column)).sum();
    }

    private static <T> Set<Object> set(List<T> items, Function<T, Object> key) {
        // Sets ignore order and duplicates. Two bills on the same project count once and match one
        // project entry.
        return items.stream().map(key).collect(Collectors.toSet());
    }

    private static double stock(String productCode) {
        // Reads the current quantity through the product api, so the enter and out tests see how
        // their writes change the inventory.
        return Api.getInstance().createDbApi(Api.ProductManagerApi.class).getDetails(productCode).getCurrentQuantity();
    }

    @Test
    public void warehouseEnter() {
        Api.WarehouseEnterManagerApi api = Api.getInstance().createDbApi(Api.WarehouseEnterManagerApi.class);
        List<JSONObject> bills = newestFirst("warehouse_enter", "enterDate");
        // The arguments are page index, page size, where and args. With size 1, count and amount
        // still cover every bill while the list holds only the newest. Page 1 holds the second
        // newest, and page bills.size() starts past the last row, so it is empty.
        WarehouseEnterListResult first = api.getList(0, 1, null, null);
        assertEquals(bills.size(), first.getCount());
        assertEquals(sum(bills, "aggregateAmount"), first.getAmount(), 0.001);
        assertEquals(bills.get(0).getString("billNo"), first.getList().get(0).getBillNo());
        // "%tF %<tT" prints the date and then, through "<", the time of the same argument. That
        // text is compared with the server's text, to the second.
        assertEquals(bills.get(0).getString("enterDate"), String.format("%tF %<tT", first.getList().get(0).getEnterDate()));
        assertEquals(bills.get(1).getString("supplierName"), api.getList(1, 1, null, null).getList().get(0).getSupplierName());
        assertTrue(api.getList(bills.size(), 1, null, null).getList().isEmpty());

        // WarehouseEnterFragment: search "6204" and the project filter
        String where = " (a.billNo like ? or a.supplierName like ? or  a.billNo in (select enterWarehouseCode from warehouse_enter_product where prodNo in (select code from product where name like ?))) and (a.projectName = ?)";
        WarehouseEnterListResult found = api.getList(0, 10, where, new Object[]{"%6204%", "%6204%", "%6204%", "地铁三号线"});
        assertEquals(1, found.getCount());
        // The amount sums only the bills that match, not the whole table.
        assertEquals(510, found.getAmount(), 0.001);
        assertEquals("RK20240325001", found.getList().get(0).getBillNo());

        // Details can be fetched by row id or by bill number.
        WarehouseEnterItem item = api.getDetails(1L);
        assertEquals("王建国", item.getSupplierContacterName());
        assertEquals(1, item.getProducts().size());
        assertEquals(60, api.getDetails("RK20240325001").getProducts().get(0).getQuantity(), 0.001);
        assertEquals("深沟球轴承6204", api.getProduct("P0001", "RK20240325001").getProdName());
        assertEquals(set(bills, r -> r.getString("projectName")), set(api.getProjects(), p -> p.getCode()));

        // EnterSubmitObserver: the saved bill, its product, and the stock raised by its quantity
        double before = stock("P0001");
        // Stock is read first, so the check is relative to whatever the seed holds.
        WarehouseEnter bill = new WarehouseEnter();
        bill.setId(10);
        bill.setBillNo("RK-NEW");
        api.addItem(bill);
        WarehouseEnterProduct product = new WarehouseEnterProduct();
        product.setId(10);
        // The product is tied to the new bill through enterWarehouseCode, which equals the bill's
        // billNo.
        product.setEnterWarehouseCode("RK-NEW");
        product.setProdNo("P0001");
        product.setQuantity(3);
        api.addProductItem(product);
        assertEquals(1, api.getDetails("RK-NEW").getProducts().size());
        assertEquals(before + 3, stock("P0001"), 0.001);
    }

    @Test
    public void warehouseOut() {
        Api.WarehouseOutManagerApi api = Api.getInstance().createDbApi(Api.WarehouseOutManagerApi.class);
        List<JSONObject> bills = newestFirst("warehouse_out", "outDate");
        WarehouseOutListResult first = api.getList(0, 1, null, null);
        assertEquals(bills.size(), first.getCount());
        assertEquals(sum(bills, "aggregateAmount"), first.getAmount(), 0.001);
        assertEquals(bills.get(0).getString("customerName"), first.getList().get(0).getCustomerName());
        assertEquals(bills.get(1).getString("usePerson"), api.getList(1, 1, null, null).getList().get(0).getUsePerson());
        assertTrue(api.getList(bills.size(), 1, null, null).getList().isEmpty());

        // WarehouseOutFragment: out type filter, and a search by product name
        WarehouseOutListResult sale = api.getList(0, 10, "a.outType = 2", new Object[0]);
        assertEquals(1, sale.getCount());
        assertEquals("CK20240510001", sale.getList().get(0).getBillNo());
        String search = "a.billNo like ? or a.useDepartment like ?  or a.usePerson like ? or a.customerName like ? or a.customerContacterName like ? or a.supplierName like ? or a.supplierContacterName like ? or  a.billNo in (select outWarehouseCode from warehouse_out_product where prodName like ?)";
        // The search has eight "?", and each gets the same pattern.
        Object[] args = new Object[8];
        java.util.Arrays.fill(args, "%6204%");
        WarehouseOutListResult found = api.getList(0, 10, search, args);
        assertEquals(1, found.getCount());
        assertEquals(170, found.getAmount(), 0.001);

        WarehouseOutItem item = api.getDetails(2L);
        assertEquals("北京城建集团", item.getCustomerName());
        assertEquals(10, item.getProducts().get(0).getDeductAmount(), 0.001);
        assertEquals(1, api.getDetails("CK20240401001").getProducts().size());
        assertEquals(20, api.getProduct("P0001", "CK20240401001").getQuantity(), 0.001);
        assertEquals(set(bills, r -> r.getString("projectName")), set(api.getProjects(), p -> p.getCode()));

        // OutSubmitObserver: the stock falls by the quantity taken out
        double before = stock("P0003");
        WarehouseOutProduct product = new WarehouseOutProduct();
        product.setId(10);
        // The line goes onto an existing bill, so after this the bill's details list two products.
        product.setOutWarehouseCode("CK20240510001");
        product.setProdNo("P0003");
        product.setQuantity(5);
        api.addProductItem(product);
        assertEquals(before - 5, stock("P0003"), 0.001);
        assertEquals(2, api.getDetails("CK20240510001").getProducts().size());
    }

    @Test
    public void warehouseTracking() {
        Api.WarehouseTrackingManagerApi api = Api.getInstance().createDbApi(Api.WarehouseTrackingManagerApi.class);
        List<JSONObject> checks = newestFirst("check_info", "checkDate");
        WarehouseTrackingListResult first = api.getList(0, 1, null, null);
        assertEquals(checks.size(), first.getCount());
        assertEquals(checks.get(0).getString("checkNo"), first.getList().get(0).getBillNo());
        assertEquals(checks.get(1).getString("prodAbstract"), api.getList(1, 1, null, null).getList().get(0).getProdAbstract());
        assertTrue(api.getList(checks.size(), 1, null, null).getList().isEmpty());

        // WarehouseTrackingFragment: search "6205" and the status filter (open)
        String where = " (a.checkNo like ? or a.checkNo in (select checkNo from check_prod_info where prodCustomNo like ? or prodName like ?)) and (a.checkStatus = 0)";
        WarehouseTrackingListResult open = api.getList(0, 10, where, new Object[]{"%6205%", "%6205%", "%6205%"});
        assertEquals(1, open.getCount());
        assertEquals(0, open.getList().get(0).getStatus());

        WarehouseTrackingItem item = api.getDetails(1L);
        assertEquals("PD20240601001", item.getBillNo());
        assertEquals("LS-M8", item.getProducts().get(0).getProdCustomNo());
        assertEquals(3, api.getDetails("PD20240601001").getProducts().size());

        // WarehouseTrackingEnterInputActivity: the counted number and remark are stored
        WarehouseTrackingProductItem product = api.getProduct("PD20240601001", "P0001");
        assertEquals(12, product.getSystemNum(), 0.001);
        // No count has been stored for this line yet.
        assertNull(product.getActualNum());
        product.setActualNum(11.0);
        product.setRemark("少一个");
        api.updateActualNum(product);
        // Reading the line again from the database checks what was stored, not the object that was
        // changed in memory.
        product = api.getProduct("PD20240601001", "P0001");
        assertEquals(11, product.getActualNum(), 0.001);
        assertEquals("少一个", product.getRemark());
        // Updating a line leaves the number of checks unchanged.
        assertEquals(checks.size(), api.getList(0, 10, null, null).getCount());
    }

    @Test
    public void order() {
        Api.OrderManagerApi api = Api.getInstance().createDbApi(Api.OrderManagerApi.class);
        List<JSONObject> orders = newestFirst("order_", "purchaseOrderDate");
        // Pages hold 3 orders here. Page 1 starts at index 1 × 3 = 3, so its first row is
        // orders.get(3). Page 2 starts at 6 and is empty, so the account has between 4 and 6
        // orders.
        OrderListResult first = api.getList(0, 3, null, null);
        assertEquals(orders.size(), first.getCount());
        assertEquals(sum(orders, "aggregateAmount"), first.getAmount(), 0.001);
        assertEquals(orders.get(0).getString("billNo"), first.getList().get(0).getBillNo());
        // The expected product count is taken from the raw order_product rows on the server whose
        // orderCode equals the newest order's id.
        assertEquals(server.rows(100001, "order_product").stream().filter(r -> orders.get(0).getLongValue("id") == r.getLongValue("orderCode")).count(),
                first.getList().get(0).getProductCount());
        assertEquals(orders.get(3).getString("supplierName"), api.getList(1, 3, null, null).getList().get(0).getSupplierName());
        assertTrue(api.getList(2, 3, null, null).getList().isEmpty());

        // OrderFragment: search by product name, state "not finished" and a project
        String where = " (a.billNo like ? or a.supplierName like ? or a.id in (select orderCode from order_product where productCode in (select code from product where name like ?))) and ((a.state=0 or a.state=2) and a.projectName = ?)";
        OrderListResult found = api.getList(0, 10, where, new Object[]{"%6205%", "%6205%", "%6205%", "地铁三号线"});
        assertEquals(1, found.getCount());
        assertEquals(1340, found.getAmount(), 0.001);
        // The list row joins the names of all the order's products with "、".
        assertEquals("深沟球轴承6204、深沟球轴承6205", found.getList().get(0).getFirstProductName());
        // OrderFilterFragment's own attribute (tag mappingName) as the column
        assertEquals(2, api.getList(0, 10, "propertyValue1 like ?", new Object[]{"%赵%"}).getCount());

        OrderItem item = api.getDetails(1L);
        assertEquals("HT-2024-011", item.getContractNo());
        assertEquals(2, item.getProducts().size());
        assertEquals("深沟球轴承6205", item.getProducts().get(1).getProductName());
        assertEquals(1, api.getDetails("PO100004").getProducts().size());
        // The lookup takes the order's id and the product code.
        assertEquals(60, api.getProduct(4, "P0001").getDiscountAmount(), 0.001);
        // Orders with no project are dropped first, so a null does not enter the expected set.
        assertEquals(set(orders.stream().filter(r -> r.getString("projectName") != null).collect(Collectors.toList()), r -> r.getString("projectName")),
                set(api.getProjects(), p -> p.getCode()));
    }

    @Test
    public void supplier() {
        Api.SupplierManagerApi api = Api.getInstance().createDbApi(Api.SupplierManagerApi.class);
        List<JSONObject> suppliers = live("supplier");
        SupplierListResult first = api.getList(0, 2, null, null);
        assertEquals(suppliers.size(), first.getCount());
        // the main contact, not another one of the same supplier
        assertEquals("王建国", first.getList().get(0).getContacterName());
        // With pages of 2, page 1's first row is the third supplier. Page 2 is empty, so the
        // account has 3 or 4 suppliers.
        assertEquals("GYS-003", api.getList(1, 2, null, null).getList().get(0).getDisplayCode());
        assertTrue(api.getList(2, 2, null, null).getList().isEmpty());

        // SupplierFragment: search, group, province and product filters
        Object[] g = {"%宏达%", "%宏达%", "G02", "33"};
        SupplierListResult found = api.getList(0, 10, " (name like ? or displayCode like ?) and (groupCode = ? and provinceCode = ?)", g);
        assertEquals(1, found.getCount());
        assertEquals("陈宏达", found.getList().get(0).getContacterName());
        // Suppliers are matched through product_supplier to products whose name matches the
        // pattern.
        SupplierListResult byProduct = api.getList(0, 10, "a.code in (select supplierCode from product_supplier where productCode in (select code from product where name like ?))", new Object[]{"%轴承%"});
        assertEquals(1, byProduct.getCount());
        assertEquals("S0001", byProduct.getList().get(0).getCode());

        SupplierItem item = api.getDetails(1L);
        assertEquals("轴承供应商", item.getGroupName());
        assertEquals("王建国", item.getContacterName());
        assertEquals(2, item.getProducts().size());
        assertEquals("CG-2025-001", item.getOrders().get(0).getBillNo());
        // There is one category for each live supplier group row.
        assertEquals(live("supplier_group").size(), api.getCategories().size());
        assertEquals(set(suppliers, r -> r.getString("provinceCode")), set(api.getProvinces(), p -> p.getCode()));
        assertEquals(1, api.getTips("宏达").size());
    }

    @Test
    public void product() {
        Api.ProductManagerApi api = Api.getInstance().createDbApi(Api.ProductManagerApi.class);
        List<JSONObject> products = live("product");
        ProductListResult first = api.getList(0, 3, null, null);
        assertEquals(products.size(), first.getCount());
        assertEquals("DJ-Y90", first.getList().get(0).getDisplayCode());
        assertEquals(1, first.getList().get(0).getImageCount());
        // the deleted image of P0002 is not counted
        List<com.prirator.abizbest.app.data.product.ProductListItem> second = api.getList(1, 3, null, null).getList();
        assertEquals(2, second.get(0).getImageCount());
        assertEquals(0, second.get(1).getImageCount());
        assertTrue(api.getList(2, 3, null, null).getList().isEmpty());

        // ProductFragment: a category and the "below the lower limit" choice of the inventory filter
        String where = "a.categoryCode = ? and (product_inventory.currentQuantity is not null and product_inventory.minQuantity > -1 and product_inventory.currentQuantity < product_inventory.minQuantity)";
        ProductListResult low = api.getList(0, 10, where, new Object[]{"C01"});
        assertEquals(1, low.getCount());
        assertEquals(12, low.getList().get(0).getCurrentQuantity(), 0.001);
        // The pattern is matched against name, display code, description and barcode. One argument
        // goes to each "?".
        assertEquals("DJ-Y90", api.getList(0, 10, "a.name like ? or a.displayCode like ? or a.description like ? or a.proBarcode like ?",
                new Object[]{"%500059%", "%500059%", "%500059%", "%500059%"}).getList().get(0).getDisplayCode());

        ProductItem item = api.getDetails(1L);
        assertEquals("轴承", item.getCategoryName());
        assertEquals(2, item.getImages().size());
        assertEquals(2, item.getOrders().size());
        ProductSupplierItem supplier = item.getSuppliers().get(0);
        assertEquals("洛阳精工轴承厂", supplier.getName());
        // The supplier's last price and order count are derived from the product's orders.
        assertEquals(8.3, supplier.getLastPrice(), 0.001);
        assertEquals(2, supplier.getOrderCount());
        assertEquals(-1, api.getDetails("P0004").getMinQuantity(), 0.001);
        // The api returns null for this product code rather than throwing.
        assertNull(api.getDetails("P0006"));
        assertEquals(live("product_category").size(), api.getCategories().size());
        assertEquals(2, api.getTips("6204").size());
    }

    @Test
    public void common() {
        Api.CommonApi api = Api.getInstance().createDbApi(Api.CommonApi.class);
        assertEquals("华信机电设备有限公司", api.getUserBasicInfo().getName());
        // an attribute without a name is left out
        assertEquals(1, api.getMyAttrs("ProdCustomPropInfo").size());
        assertEquals("propertyValue1", api.getMyAttrs("OrderBillCustomPropInfo").get(0).getCode());
        // a product's custom number and name are both offered
        assertEquals(2, api.getTips(WarehouseTrackingTip.class, "6205").size());
        // These warning counts are fixed by the seed data.
        assertEquals(1, api.getProductWaringItemCount());
        assertEquals(2, api.getOrderDeliveryWaringItemCount());
        assertEquals(2, api.getWarehouseAddress().size());
        // There are three out reasons, and the first is read in the order the api returns.
        assertEquals(3, api.getInfoCommonItem("OutReasonParam").size());
        assertEquals("生产领用", api.getInfoCommonItem("OutReasonParam").get(0).getText());
        // Customer texts match the live customer names as a set.
        assertEquals(set(live("customer"), r -> r.getString("customerName")), set(api.getCustomerItem(), c -> c.getText()));
        assertEquals(2, api.getInfoEmployeeItem("生产部").size());
        // Without a department filter, every live employee is returned.
        assertEquals(live("info_employee").size(), api.getInfoEmployeeItem().size());
        assertEquals("孙强", api.getCustomerContacterItem("KH001").get(0).getContacterName());
        assertEquals(1, api.getCustomerContacterItem("KH001").size());
    }
}
