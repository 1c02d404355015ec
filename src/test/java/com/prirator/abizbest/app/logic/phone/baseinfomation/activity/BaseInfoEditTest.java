/*
 * Opens BaseInfomationEditActivity after logging in as huaxin, with a url extra that picks the
 * product or the supplier editor, and fills the form the way a user would. Rows are found by
 * walking the view tree for their label text. Dialogs are looked up by class in the fragment
 * manager that holds them, after the main looper has run. Saves are checked both on the server's
 * rows under user id 100001 and in the session's local database. Other tests check that refused
 * saves change nothing, and how open pickers behave when the activity is rebuilt.
 */
package com.prirator.abizbest.app.logic.phone.baseinfomation.activity;

import static com.prirator.abizbest.app.AppHost.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.prirator.abizbest.app.SessionManager;
import com.prirator.abizbest.app.db.Product;
import com.prirator.abizbest.app.db.ProductCategory;
import com.prirator.abizbest.app.db.ProductInventory;
import com.prirator.abizbest.app.db.Supplier;
import com.prirator.abizbest.app.db.SupplierContracter;
import com.prirator.abizbest.app.db.SupplierGroup;
import com.prirator.abizbest.app.logic.phone.baseinfomation.BarcodeElement.ScanDialog;
import com.prirator.abizbest.app.logic.phone.baseinfomation.ProductCategoryPickerElement.AddCategoryDialog;
import com.prirator.abizbest.app.logic.phone.baseinfomation.ProductCategoryPickerElement.CategoryPickerDialog;
import com.prirator.abizbest.app.logic.phone.baseinfomation.fragment.SupplierEditorFragment.AddGroupDialog;
import com.prirator.abizbest.app.logic.phone.baseinfomation.fragment.SupplierEditorFragment.SelectGroupDialog;
import com.prirator.abizbest.app.moblie.R;
import com.prirator.abizbest.app.ui.ListPickerElement.ListPickerDialog;
import com.prirator.support.v1.database.Client;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The product and supplier editors, started by their url. */
@RunWith(RobolectricTestRunner.class)
public class BaseInfoEditTest {

    @BeforeClass
    public static void server() throws Exception {
        startServer();
    }

    private static BaseInfomationEditActivity open(String url) {
        // Each test logs in again, so each one reads the huaxin session and its database client.
        login("huaxin", "huaxin123");
        // The url extra chooses the editor. The product editor's fragment is later found under
        // this same url as its tag.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseInfomationEditActivity.class).putExtra("url", url);
        return show(Robolectric.buildActivity(BaseInfomationEditActivity.class, intent));
    }

    private static Client db() {
        // Reads the current session's local database, where a successful save is expected to leave
        // its records.
        return SessionManager.INSTANCE.getSession().getDbClient();
    }

    /** The form row whose label reads this text. */
    private static View row(View root, String label) {
        // A label matches only on its exact text. The row is the label's parent, so the label and
        // its input must share one parent layout.
        if (root instanceof TextView && label.equals(((TextView) root).getText().toString())) {
            return (View) root.getParent();
        }
        // Searches depth-first through the children in order, so the first matching label wins. A
        // view that is not a group ends the loop at once.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = row(((ViewGroup) root).getChildAt(i), label);
            if (found != null) {
                return found;
            }
        }
        // With no match the result is null, and callers then fail when they use the row.
        return null;
    }

    private static void type(View root, String label, String text) {
        ((EditText) row(root, label).findViewById(R.id.et_shared_filter_text)).setText(text);
    }

    /** The dialog of this class that the fragment manager shows. */
    private static <T extends DialogFragment> T shown(FragmentManager fm, Class<T> cls) {
        // DialogFragment.show commits its transaction asynchronously, so the main looper is idled
        // first to let it run before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        T dialog = find(fm, cls);
        // The class goes into the failure message, so a failed test names the dialog that did not
        // appear.
        assertNotNull(cls + " not shown", dialog);
        return dialog;
    }

    private static void click(DialogFragment dialog, int id) {
        // Needs the dialog's view to exist, which is why callers pass dialogs obtained through
        // shown.
        dialog.getView().findViewById(id).performClick();
    }

    @Test
    public void newProductIsUploadedWithANewCategoryAndStoredLocally() {
        BaseInfomationEditActivity a = open("/phone/product/edit");
        View form = a.getWindow().getDecorView();
        EditText code = (EditText) view(a, R.id.et_element_name_code_code);
        // the code the server suggests fills the empty code row
        waitFor(() -> code.length() > 0);
        // The suggested display code is the key used below to find the uploaded row among the
        // server's products.
        String suggested = code.getText().toString();

        // a new category is saved and selected
        row(form, "类目").performClick();
        // The category dialogs sit in the child fragment manager of the editor fragment, which is
        // tagged with its url.
        FragmentManager fm = a.getSupportFragmentManager().findFragmentByTag("/phone/product/edit").getChildFragmentManager();
        click(shown(fm, CategoryPickerDialog.class), R.id.btn_actionbar_add);
        DialogFragment add = shown(fm, AddCategoryDialog.class);
        ((EditText) add.getView().findViewById(R.id.et_inventory_note_text)).setText("液压件");
        click(add, R.id.btn_actionbar_ok);
        // The picker row shows the new name only after the category has been saved, so the local
        // lookup on the next line can find it.
        waitFor(() -> "液压件".equals(((TextView) row(form, "类目").findViewById(R.id.tv_element_listpicker_text)).getText().toString()));
        // The product upload must carry this category's code, not its name.
        ProductCategory category = db().get(ProductCategory.class, "name = ?", "液压件");

        ((EditText) view(a, R.id.et_element_name_code_name)).setText("液压油缸");
        type(form, "规格型号", "HSG-63");
        type(form, "商品条码", "6901234599990");
        type(form, "参考价格", "350.5");
        type(form, "期初库存", "20");
        type(form, "期初单价", "340");
        type(form, "库存下限", "5");
        view(a, R.id.btn_actionbar_ok).performClick();
        // The activity finishing is the sign that the save went through. The refusal test checks
        // that it stays open otherwise.
        waitFor(a::isFinishing);

        // get() throws if no uploaded row has the suggested display code.
        JSONObject p = server.rows(100001, "product").stream().filter(r -> suggested.equals(r.getString("displayCode"))).findFirst().get();
        assertEquals("液压油缸", p.getString("name"));
        // The row labelled 规格型号 is stored as the description.
        assertEquals("HSG-63", p.getString("description"));
        assertEquals("6901234599990", p.getString("proBarcode"));
        // No unit was chosen, so 个 is what the form sends by default.
        assertEquals("个", p.getString("unit"));
        assertEquals(category.getCode(), p.getString("categoryCode"));
        assertEquals(350.5, p.getDoubleValue("referencePrice"), 0);
        // The stock record is linked by the product's code, not its display code. Opening stock 20
        // becomes currentQuantity and the lower limit 5 becomes minQuantity.
        JSONObject stock = server.rows(100001, "product_inventory").stream().filter(r -> p.getString("code").equals(r.getString("productCode"))).findFirst().get();
        assertEquals(20, stock.getDoubleValue("currentQuantity"), 0);
        assertEquals(5, stock.getDoubleValue("minQuantity"), 0);

        Product local = db().get(Product.class, "displayCode = ?", suggested);
        // The local copy carries the same code as the server's row.
        assertEquals(p.getString("code"), local.getCode());
        assertEquals("液压油缸", local.getName());
        ProductInventory localStock = db().get(ProductInventory.class, "productCode = ?", local.getCode());
        assertEquals(20, localStock.getCurrentQuantity(), 0);
        // The opening unit price of 340 is checked only in the local stock record.
        assertEquals(340, localStock.getOriginalUnitPrice(), 0);
    }

    @Test
    public void productFormRefusesMissingNameAndTakenCode() {
        BaseInfomationEditActivity a = open("/phone/product/edit");
        EditText code = (EditText) view(a, R.id.et_element_name_code_code);
        waitFor(() -> code.length() > 0);
        // Counted once the suggested code is in, to show that neither refused save uploads a
        // product.
        int products = server.rows(100001, "product").size();

        view(a, R.id.btn_actionbar_ok).performClick();
        // With no name entered, the first error toast is shown.
        assertEquals(a.getString(R.string.product_edit_error_1), ShadowToast.getTextOfLatestToast());

        ((EditText) view(a, R.id.et_element_name_code_name)).setText("深沟球轴承");
        // Reusing the display code of the first stored product brings up the other error, even
        // though a name is now entered.
        code.setText(server.rows(100001, "product").get(0).getString("displayCode"));
        view(a, R.id.btn_actionbar_ok).performClick();
        assertEquals(a.getString(R.string.product_edit_error_4), ShadowToast.getTextOfLatestToast());
        // The editor stays open after a refusal, and the server's product count is unchanged.
        assertFalse(a.isFinishing());
        assertEquals(products, server.rows(100001, "product").size());
    }

    private static FragmentManager productEditor(Activity a) {
        // Looked up again after each rotation, because the rebuilt activity has new fragments.
        return ((BaseInfomationEditActivity) a).getSupportFragmentManager().findFragmentByTag("/phone/product/edit").getChildFragmentManager();
    }

    @Test
    public void pickersOpenWhenTheFormIsRebuiltClose() {
        BaseInfomationEditActivity a = open("/phone/product/edit");
        // The unit row opens a list picker.
        row(a.getWindow().getDecorView(), "单位").performClick();
        shown(productEditor(a), ListPickerDialog.class);
        Activity rebuilt = rotate();
        // The list picker is gone from the rebuilt activity.
        assertNull(find(productEditor(rebuilt), ListPickerDialog.class));

        ViewGroup barcode = (ViewGroup) row(rebuilt.getWindow().getDecorView(), "商品条码");
        // The scan button is the last child of the barcode row.
        barcode.getChildAt(barcode.getChildCount() - 1).performClick();
        shown(productEditor(rebuilt), ScanDialog.class);
        Activity again = rotate();
        // Unlike the list picker, the scan dialog is present again after the rebuild. It still
        // accepts a decoded result and then closes.
        find(productEditor(again), ScanDialog.class).handleDecode(new Result("6901234599990", null, null, BarcodeFormat.EAN_13), null);
        waitFor(() -> find(productEditor(again), ScanDialog.class) == null);
    }

    @Test
    public void newSupplierIsSavedWithANewGroupAndItsMainContact() {
        BaseInfomationEditActivity a = open("/phone/supplier/edit");
        ((EditText) view(a, R.id.et_supplier_name_content)).setText("苏州精密液压厂");
        ((EditText) view(a, R.id.et_contacts_content)).setText("周明");
        ((EditText) view(a, R.id.et_phone_content)).setText("13912340000");
        ((EditText) view(a, R.id.et_address_content)).setText("苏州市工业园区星湖街1号");

        // a new group is saved and selected
        view(a, R.id.rl_group).performClick();
        // The supplier group dialogs sit in the activity's own fragment manager, not in a child
        // one as the product editor's do.
        FragmentManager fm = a.getSupportFragmentManager();
        click(shown(fm, SelectGroupDialog.class), R.id.btn_actionbar_add);
        DialogFragment add = shown(fm, AddGroupDialog.class);
        ((EditText) add.getView().findViewById(R.id.et_logic_inventory_product_item_value_1)).setText("液压件供应商");
        click(add, R.id.confirm_btn);
        TextView group = (TextView) view(a, R.id.tv_group_content);
        // The group row shows the name only after the group has been saved, so the local group
        // lookup below finds it.
        waitFor(() -> "液压件供应商".equals(group.getText().toString()));

        view(a, R.id.btn_actionbar_ok).performClick();
        waitFor(a::isFinishing);

        // The supplier is checked only in the local database, where its group code must equal the
        // new group's code.
        Supplier supplier = db().get(Supplier.class, "name = ?", "苏州精密液压厂");
        assertEquals(db().get(SupplierGroup.class, "name = ?", "液压件供应商").getCode(), supplier.getGroupCode());
        assertEquals("苏州市工业园区星湖街1号", supplier.getBusinessAddress());
        // The contact name and phone typed in the form become exactly one contact, and that
        // contact is marked as main.
        List<SupplierContracter> contacts = db().getList(SupplierContracter.class, "supplierCode = ?", null, supplier.getCode());
        assertEquals(1, contacts.size());
        assertTrue(contacts.get(0).isMain());
        assertEquals("周明", contacts.get(0).getContacterName());
        assertEquals("13912340000", contacts.get(0).getMobie());
    }
}
