/*
 * Edits the counted quantity and remark of one product in a stock check and uploads them. The
 * product comes from the hosting WarehouseTrackingEnterInputActivity, and its stored values
 * pre-fill the two fields. The ok button is enabled only while the quantity field has text.
 * Pressing it shows a progress dialog and runs PutActualNumTask with the user id from the session.
 * The result is delivered to PutActualNumObserver on the main thread.
 */
package com.prirator.abizbest.app.logic.phone.inventory.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.prirator.abizbest.api.Api;
import com.prirator.abizbest.api.json.PutActualNumData;
import com.prirator.abizbest.app.SessionManager;
import com.prirator.abizbest.app.data.inventory.WarehouseTrackingProductItem;
import com.prirator.abizbest.app.logic.LayoutHelper;
import com.prirator.abizbest.app.logic.LogicFragment;
import com.prirator.abizbest.app.logic.phone.inventory.activity.WarehouseTrackingEnterInputActivity;
import com.prirator.abizbest.app.moblie.R;
import com.prirator.abizbest.common.DialogHelper;
import com.prirator.abizbest.common.TextFormat;
import com.prirator.support.v1.util.StringUtils;

import rx.android.schedulers.AndroidSchedulers;

public class WarehouseTrackingEnterInputFragment extends LogicFragment implements View.OnClickListener {
    private ImageButton backButton, okButton;
    private TextView titleView;

    EditText actualNumEdit, remarkEdit;

    WarehouseTrackingProductItem productItem;
    PutActualNumData uploadData;

    /**
     * Ok is enabled only while the quantity text is non-empty; the text is not checked to be a
     * number.
     */
    final void updateOkButton() {
        if (StringUtils.isNullOrEmpty(actualNumEdit.getText().toString())) {
            okButton.setEnabled(false);
        } else {
            okButton.setEnabled(true);
        }
    }

    @Override
    protected void onActionBarReady(final LayoutHelper actions) {
        actions.inflateChild(R.layout.actionbar_inventory_tracking_enter_input);

        backButton = (ImageButton) actions.findChild(R.id.btn_actionbar_back);
        backButton.setOnClickListener(this);

        titleView = (TextView) actions.findChild(R.id.tv_actionbar_title);
        titleView.setText(R.string.warehouse_tracking_enter_input_title);

        okButton = (ImageButton) actions.findChild(R.id.btn_actionbar_ok);
        okButton.setOnClickListener(this);
    }

    @Override
    protected void onBodyReady(final LayoutHelper body) {
        productItem = ((WarehouseTrackingEnterInputActivity) getActivity()).getInputProduct();
        body.inflateChild(R.layout.fragment_warehouse_tracking_main_input);

        actualNumEdit = (EditText) body.findChild(R.id.et_inventory_actual_text);
        if (productItem.getActualNum() != null) {
            // A stored count is shown through TextFormat.formatPlain.
            actualNumEdit.setText(TextFormat.formatPlain(productItem.getActualNum()));
        }
        actualNumEdit.addTextChangedListener(new EnterInputTextWatcher(this));

        remarkEdit = (EditText) body.findChild(R.id.et_inventory_note_text);
        if (productItem.getRemark() != null) {
            remarkEdit.setText(productItem.getRemark());
        }
        remarkEdit.addTextChangedListener(new EnterInputSearchWatcher(this));
        // This runs after the fields are pre-filled, so a product that already has a count starts
        // with ok enabled.
        updateOkButton();
    }

    /**
     * Reports an edit only when a field is non-empty and differs from the stored value. Clearing a
     * field back to empty does not count as a change.
     */
    public boolean hasChanges() {
        // The quantity is compared as a number. With a stored 5.0, text "5" is no change and "5.5"
        // is a change. Non-numeric text makes Double.valueOf throw NumberFormatException.
        if (!StringUtils.isNullOrEmpty(actualNumEdit.getText().toString())
                && ((productItem.getActualNum() == null) || (productItem.getActualNum() != null && productItem
                        .getActualNum().doubleValue() != Double.valueOf(actualNumEdit.getText().toString()).doubleValue()))) {
            return true;
        } else if (!StringUtils.isNullOrEmpty(remarkEdit.getText().toString())
                && ((productItem.getRemark() == null) || (productItem.getRemark() != null && !productItem
                        .getRemark().equals(remarkEdit.getText().toString())))) {
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.btn_actionbar_back:
            // Back goes through the activity's own back handling.
            getActivity().onBackPressed();
            break;
        case R.id.btn_actionbar_ok: {
            String user_id = String.valueOf(SessionManager.INSTANCE.getSession().getProfile().getUserId());
            // The progress dialog is shown before the upload starts.
            DialogHelper.getInstance().showProgressDialogFromRes(getActivity(), R.string.empty,
                    R.string.warehouse_tracking_enter_input_uploade);
            // The task runs through Api.observeWithDefaults, and the observer is switched to the
            // Android main thread so it can touch views.
            Api.observeWithDefaults(new PutActualNumTask(this, user_id))
            .observeOn(AndroidSchedulers.mainThread()).subscribe(new PutActualNumObserver(this));
            break;
        }
        default:
            break;
        }
    }
}
