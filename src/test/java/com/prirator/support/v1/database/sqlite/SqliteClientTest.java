/*
 * Exercises the database client on a plain SQLite file and on an SQLCipher file. It checks table
 * creation, added columns and indices, writes, reads through a view, and copying rows from one
 * database to the other. Each test opens the plain file and wraps it in an AndroidSqliteClient.
 * text() queries that same connection directly, so raw SQL sees the client's writes and the client
 * reads rows written by raw SQL.
 */
package com.prirator.support.v1.database.sqlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.alibaba.fastjson.JSON;
import com.prirator.abizbest.app.data.order.OrderListItem;
import com.prirator.abizbest.app.db.*;
import com.prirator.support.v1.database.Client;
import com.prirator.support.v1.database.NotSupportedException;
import com.prirator.support.v1.database.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.Date;
import java.util.List;

import sunset.gitcore.android.database.AndroidSqliteClient;
import sunset.gitcore.android.database.SqlCipherClient;

/**
 * Configured with the platform Application, so the app's own application class does not run for
 * these tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SqliteClientTest {
    // the tables UserSession.initDatabase creates
    private static final Class<?>[] ENTITIES = {Order.class, OrderProduct.class, Product.class, ProductCategory.class,
            ProductInventory.class, ProductImage.class, ProductSupplier.class, Supplier.class, SupplierContracter.class,
            SupplierGroup.class, Tag.class, UserBasicInfo.class, UserProfile.class, WarehouseEnter.class,
            WarehouseEnterProduct.class, WarehouseOut.class, WarehouseOutProduct.class, CheckInfo.class,
            CheckProductInfo.class, Customer.class, CustomerContacter.class, InfoCommonParam.class,
            InfoDeliveryAddress.class, InfoEmployee.class};

    /**
     * Cache directory of the test application; both database files are created here.
     */
    private File dir;
    /**
     * Shared with the client so raw SQL and the client work on one connection, and closed after
     * each test.
     */
    private SQLiteDatabase plain;
    private AndroidSqliteClient client;

    @Before
    public void setUp() {
        dir = RuntimeEnvironment.getApplication().getCacheDir();
        plain = SQLiteDatabase.openOrCreateDatabase(new File(dir, "data"), null);
        client = new AndroidSqliteClient(plain);
    }

    @After
    public void tearDown() {
        plain.close();
    }

    private static Date date(String text) {
        // Parses both forms used below, "2020-01-02 03:04:05" and "2020-01-02".
        return Utils.dateParse(text);
    }

    private static Order order(long id, boolean deleted, String billNo, String purchaseOrderDate, int state) {
        Order order = new Order();
        order.setId(id);
        order.setDeleted(deleted);
        order.setBillNo(billNo);
        order.setSupplierName("供应商" + id);
        order.setPurchaseOrderDate(date(purchaseOrderDate));
        // The amount grows with the id, e.g. id 3 gives 31.5, so each row has its own values.
        order.setAggregateAmount(id * 10.5);
        order.setState(state);
        order.setProdAbstract("产品" + id);
        return order;
    }

    private String text(String sql) {
        Cursor cursor = plain.rawQuery(sql, null);
        // Assumes the query returns at least one row; the callers only count rows or fetch a known
        // id.
        cursor.moveToFirst();
        String value = cursor.getString(0);
        cursor.close();
        return value;
    }

    @Test
    public void roundTripOnEveryTableAndView() throws Exception {
        for (Class<?> type : ENTITIES) {
            // Each table is created and given one default instance; getting exactly one row back
            // shows the round trip worked for that type.
            client.createTable(type);
            client.insertOrReplace(type.getDeclaredConstructor().newInstance());
            assertEquals(type.getName(), 1, client.getList(type).size());
        }
        // Clears the default Order row so that the four inserted below are the only orders.
        client.delete(Order.class);

        client.insert(order(1, false, "B1", "2020-01-02 03:04:05", 0));
        client.insert(order(2, false, "B2", "2020-03-01 00:00:00", 1));
        client.insert(order(3, false, "B3", "2020-02-01 00:00:00", 0));
        client.insert(order(4, true, "B4", "2020-04-01 00:00:00", 0));
        // Dates are stored as text in this format, which the range filter further down compares as
        // strings.
        assertEquals("2020-01-02 03:04:05", text("select purchaseOrderDate from order_ where id = 1"));

        // update writes every column, booleans and ints included
        Order changed = order(3, true, "B3x", "2021-05-06 07:08:09", 2);
        // One row changed; reading it back as JSON equal to the object shows every field was
        // written, including deleted and state.
        assertEquals(1, client.update(changed));
        assertEquals(JSON.toJSONString(changed), JSON.toJSONString(client.get(Order.class, 3L)));
        // Restores order 3 under the same id, replacing it rather than adding a fifth row.
        client.insertOrReplace(order(3, false, "B3", "2020-02-01 00:00:00", 0));
        assertEquals(4, client.getList(Order.class).size());
        assertEquals("B2", client.get(Order.class, "billNo = ? and isDeleted = ?", "B2", false).getBillNo());
        assertNull(client.get(Order.class, 9L));

        // a view: the caller's where, order and page are appended to its SQL, aliases intact
        List<OrderListItem> page = client.getList(OrderListItem.class, "a.state = ?", "", "purchaseOrderDate desc, billNo desc", 1, 1, new Object[]{0});
        assertEquals(1, page.size());
        assertEquals("B1", page.get(0).getBillNo());
        // Text comparison: "2020-03-01 00:00:00" and "2020-02-01 00:00:00" are not below
        // "2020-02-01", but "2020-01-02 03:04:05" is, so orders 2 and 3 remain.
        assertEquals(2, client.getList(OrderListItem.class, "a.purchaseOrderDate >= ?", null, "2020-02-01").size());
        OrderListItem item = client.get(OrderListItem.class, "a.id=?", 1L);
        // The view's first product name comes from the order's prodAbstract, "产品1" for id 1.
        assertEquals("产品1", item.getFirstProductName());
        assertEquals(date("2020-01-02 03:04:05"), item.getPurchaseOrderDate());
        assertEquals(10.5, item.getAggregateAmount(), 0);
        // The delivery deadline is never set on the order, so it reads as null.
        assertNull(item.getDeliveryDeadlineDate());
        // Deleted order 4 cannot be fetched through the view.
        assertNull(client.get(OrderListItem.class, "a.id=?", 4L));
    }

    @Test
    public void syncCopiesPlainFileRowsIntoCipherDatabase() throws Exception {
        client.createTable(WarehouseEnter.class);
        client.createTable(Tag.class);
        WarehouseEnter enter = new WarehouseEnter();
        enter.setId(7);
        enter.setBillNo("RK7");
        enter.setEnterType(2);
        enter.setAggregateAmount(12.25);
        enter.setEnterDate(date("2020-06-07 08:09:10"));
        enter.setSupplierName("甲");
        // Rows are written to the plain file first; they are the source of the copy.
        client.insert(enter);
        Tag tag = new Tag();
        tag.setId(1);
        tag.setDeleted(true);
        tag.setPropName("颜色");
        client.insert(tag);

        net.sqlcipher.database.SQLiteDatabase db = net.sqlcipher.database.SQLiteDatabase
                .openOrCreateDatabase(new File(dir, "cipher"), "key", null);
        Client cipher = new SqlCipherClient(db);
        cipher.createTable(WarehouseEnter.class);
        cipher.createTable(Tag.class);
        Tag stale = new Tag();
        stale.setId(1);
        // A stale tag with the same id 1 sends the copy down the update path for tags, while
        // WarehouseEnter 7 is new and goes down the insert path.
        cipher.insert(stale);

        // as DatabaseSyncTask: update rows already held, insert the others
        db.beginTransaction();
        for (Class<?> type : new Class<?>[]{WarehouseEnter.class, Tag.class}) {
            for (Object obj : client.getList(type)) {
                // getId is called by reflection so that one loop serves both types; its long
                // result comes back boxed.
                long id = (Long) obj.getClass().getMethod("getId").invoke(obj);
                if (cipher.get(type, id) != null) {
                    cipher.update(obj);
                } else {
                    cipher.insertOrReplace(obj);
                }
            }
        }
        // Both types are copied in one transaction, committed only after every row has gone
        // through.
        db.setTransactionSuccessful();
        db.endTransaction();

        assertEquals(JSON.toJSONString(enter), JSON.toJSONString(cipher.get(WarehouseEnter.class, 7L)));
        // The stale tag now carries the copied deleted flag and name.
        assertEquals(JSON.toJSONString(tag), JSON.toJSONString(cipher.getList(Tag.class, "isDeleted = ?", "", true).get(0)));
        db.close();
    }

    @Test
    public void schemaAndReadingRules() throws Exception {
        // a table made before the class gained columns gets them; the table comes with its indices
        plain.execSQL("create table order_(id integer primary key, billNo varchar(140))");
        // Upgrades the existing two-column table in place instead of failing on it.
        client.createTable(Order.class);
        assertEquals("1", text("select count(*) from pragma_index_list('order_') where name = 'order__id' and \"unique\" = 1"));
        assertEquals("1", text("select count(*) from pragma_index_list('order_') where name = 'order__billNo' and \"unique\" = 0"));
        // Writing purchaseOrderDate works only because createTable added that column.
        plain.execSQL("insert into order_(id, billNo, purchaseOrderDate) values (1, 'B1', '2020-01-02')");

        // dates read as "yyyy-MM-dd" text as well; SQL NULL leaves the field at its default
        Order order = client.get(Order.class, 1L);
        assertEquals("B1", order.getBillNo());
        assertEquals(date("2020-01-02"), order.getPurchaseOrderDate());
        // state is NULL in this row and reads as 0.
        assertEquals(0, order.getState());

        try {
            // Deleting by a view type must throw, so reaching fail() means no exception was
            // raised.
            client.delete(OrderListItem.class);
            fail();
        } catch (NotSupportedException expected) {
            // a view has no rows of its own
        }
        // Deleting by type alone removes all rows and returns how many, here 1.
        assertEquals(1, client.delete(Order.class));
        assertEquals(0, client.getList(Order.class).size());
    }
}
