/*
 * Hosts either the enter-edit or the out-edit fragment, chosen by the "url" extra of the launching
 * intent, and always asks for confirmation on back press.
 */
package com.prirator.abizbest.app.logic.phone.inventory.activity;

import android.graphics.Color;
import android.os.Bundle;

import com.prirator.abizbest.app.logic.LogicActivity;
import com.prirator.abizbest.app.logic.phone.inventory.fragment.WarehouseEnterEditFragment;
import com.prirator.abizbest.app.logic.phone.inventory.fragment.WarehouseOutEditFragment;
import com.prirator.abizbest.app.moblie.R;
import com.prirator.support.v1.util.StringUtils;

import sunset.gitcore.android.widget.CustomAlertDialog;

/**
 * 进仓/出仓编辑
 *
 */
public class WarehouseEditActivity extends LogicActivity {

    private WarehouseEnterEditFragment enterEditFragment;
    private WarehouseOutEditFragment outEditFragment;

    @Override
    public void onBackPressed() {
        // Back never leaves directly: only the dialog's OK finishes the activity, while cancel or
        // a touch outside just closes the dialog.
        new CustomAlertDialog.Builder(this).setMessage(R.string.warehouse_tracking_enter_input_data_waring_1)
            .setCanceledOnTouchOutside(true)
            .setNegativeButton(R.string.btn_cancel, Color.BLACK, new WarehouseEditCancelListener(this))
            .setPositiveButton(R.string.btn_ok, new WarehouseEditExitListener(this))
            .create()
            .show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On a restore the fragment manager brings back the earlier fragment, so adding again
        // would stack a second copy; both fields then stay null.
        if (savedInstanceState == null) {
            Bundle bundle = getIntent().getExtras();
            String source = bundle.getString("url");
            // A missing, empty or unrecognised url adds nothing, leaving the container empty.
            if (!StringUtils.isNullOrEmpty(source)) {
                if ("/phone/inventory/enter/edit".equals(source)) {
                	enterEditFragment = new WarehouseEnterEditFragment();
					getSupportFragmentManager().beginTransaction().add(R.id.container, enterEditFragment, source).commit();
				}else if("/phone/inventory/out/edit".equals(source)){
					outEditFragment = new WarehouseOutEditFragment();
					getSupportFragmentManager().beginTransaction().add(R.id.container, outEditFragment, source).commit();
				}
            }
        }
    }
}
