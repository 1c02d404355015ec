/*
 * Shows one editor fragment, picked by the "url" extra, and asks for confirmation before leaving.
 * It also routes activity results. Requests 5000 and 5001 become a file path posted on
 * AppEventBus, and every other result goes to the supplier editor. The fragment is added only on a
 * fresh start; after recreation the fragment manager restores it, so the fields start out null and
 * the supplier editor is looked up again by its tag.
 */
package com.prirator.abizbest.app.logic.phone.baseinfomation.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.prirator.abizbest.app.AppEventBus;
import com.prirator.abizbest.app.logic.LogicActivity;
import com.prirator.abizbest.app.logic.phone.baseinfomation.fragment.ProductEditFragment;
import com.prirator.abizbest.app.logic.phone.baseinfomation.fragment.SupplierEditorFragment;
import com.prirator.abizbest.app.logic.phone.inventory.activity.WarehouseEditCancelListener;
import com.prirator.abizbest.app.logic.phone.inventory.activity.WarehouseEditExitListener;
import com.prirator.abizbest.app.moblie.R;

import sunset.gitcore.android.widget.CustomAlertDialog;
import com.prirator.support.v1.util.StringUtils;

public class BaseInfomationEditActivity extends LogicActivity {
    /**
     * Set only when this instance adds the supplier editor; after recreation it stays null until
     * onActivityResult finds the restored fragment by tag.
     */
    private SupplierEditorFragment supplierFragment;
    private ProductEditFragment productFragment;

    @Override
    public void onBackPressed() {
        // Back never finishes the activity directly: leaving happens only through
        // WarehouseEditExitListener, and a touch outside just dismisses the dialog so the editor
        // stays open.
        CustomAlertDialog dialog;
        dialog = new CustomAlertDialog.Builder(this)
                .setMessage(R.string.warehouse_tracking_enter_input_data_waring_1)
                .setCanceledOnTouchOutside(true)
                .setNegativeButton(R.string.btn_cancel, Color.BLACK, new WarehouseEditCancelListener(this))
                .setPositiveButton(R.string.btn_ok, new WarehouseEditExitListener(this))
                .create();
        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipping this on restore stops a second fragment being added over the one the fragment
        // manager already restored into R.id.container.
        if (savedInstanceState == null) {
            Bundle bundle = getIntent().getExtras();
            String url = bundle.getString("url");

            // Each editor is added under its route as its tag, and that tag is how
            // onActivityResult finds the supplier editor later. A route that matches neither
            // branch leaves the container empty.
            if (!StringUtils.isNullOrEmpty(url)) {
                if ("/phone/supplier/edit".equals(url)) {
                    supplierFragment = new SupplierEditorFragment();

                    getSupportFragmentManager().beginTransaction()
                            .add(R.id.container, supplierFragment, url)
                            .commit();
                } else if ("/phone/product/edit".equals(url)) {
                    productFragment = new ProductEditFragment();

                    getSupportFragmentManager().beginTransaction()
                            .add(R.id.container, productFragment, url)
                            .commit();
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Requests 5000 and 5001 post the picked file path on the event bus.
        if (requestCode == 5000 ||
                requestCode == 5001) {
            if (Activity.RESULT_OK == resultCode) {
                if (data != null) {
                    Uri uri = data.getData();
                    if (uri != null) {
                        String filePath = null;
                        // Uri -> content
                        if (uri.getScheme().equals("content")) {
                            String[] filePathColumn = {
                                    MediaStore.Images.Media.DATA
                            };
                            Cursor cursor = this.getContentResolver().query(uri, filePathColumn, null, null, null);
                            if (cursor != null) {
                                if (cursor.moveToFirst()) {
                                    filePath = cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
                                    cursor.close();

                                    AppEventBus.getInstance().post(filePath);
                                }
                            }
                        }
                        // Uri -> file
                        else if (uri.getScheme().equals("file")) {
                            // A file Uri already carries the path, so it is posted as is. A Uri
                            // with any other scheme posts nothing.
                            filePath = uri.getPath();
                            AppEventBus.getInstance().post(filePath);
                        }
                    }
                } else {
                    // A successful pick with no result Intent still posts a value, the empty
                    // string, while a cancelled pick (result not OK) posts nothing.
                    AppEventBus.getInstance().post("");
                }
            }
        } else {
            // Request from SupplierEditorFragment.
            // After a restore the editor is found by its route, the tag it was added under.
            if (supplierFragment == null) {
                // Results for the product editor are never forwarded: only the supplier editor
                // receives requests other than 5000 and 5001.
                supplierFragment = (SupplierEditorFragment) getSupportFragmentManager()
                        .findFragmentByTag("/phone/supplier/edit");
            }
            if (supplierFragment != null) {
                supplierFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

}
