/*
 * Shows the basic information of the current stock-check record as a read-only list. The record is
 * taken from the hosting WarehouseTrackingMainActivity. Its date, bill number, note and operator
 * details are laid out as title/text rows in one LinearGroupItem. Phone and fax numbers are built
 * from their separate parts. The back button pops this fragment off the back stack.
 */
package com.prirator.abizbest.app.logic.phone.inventory.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.prirator.abizbest.app.data.inventory.WarehouseTrackingItem;
import com.prirator.abizbest.app.element.LinearGroupItem;
import com.prirator.abizbest.app.element.SeparatorItem2;
import com.prirator.abizbest.app.element.TextFilterItem;
import com.prirator.abizbest.app.logic.LayoutHelper;
import com.prirator.abizbest.app.logic.LogicFragment;
import com.prirator.abizbest.app.logic.phone.inventory.activity.WarehouseTrackingMainActivity;
import com.prirator.abizbest.app.moblie.R;
import com.prirator.support.v1.util.DateUtils;
import com.prirator.support.v1.util.StringUtils;

import sunset.gitcore.android.ui.ListItem;

import java.util.ArrayList;

public class WarehouseTrackingEnterBasicInfoFragment extends LogicFragment implements
        View.OnClickListener {
    private ImageButton backButton;
    private TextView titleView;

    private WarehouseTrackingItem trackingItem;

    @Override
    protected void onActionBarReady(final LayoutHelper actions) {
        actions.inflateChild(R.layout.actionbar_common);
        backButton = (ImageButton) actions.findChild(R.id.btn_actionbar_back);

        backButton.setOnClickListener(this);
        titleView = (TextView) actions.findChild(R.id.tv_actionbar_title);
        titleView.setText(R.string.warehouse_tracking_enter_basicinfo_title);
    }

    @Override
    protected void onBodyReady(final LayoutHelper body) {
        // The cast assumes the host is a WarehouseTrackingMainActivity; any other host throws
        // ClassCastException.
        trackingItem = ((WarehouseTrackingMainActivity) getActivity()).getTrackingItem();

        ArrayList<ListItem> items = new ArrayList<ListItem>();
        // The date is shown as year-month-day only.
        items.add(new TextFilterItem().setText(DateUtils.formatDate(trackingItem.getAddDate(), "yyyy-MM-dd"))
                .setTitle("盘点日期"));
        items.add(new TextFilterItem().setText(trackingItem.getBillNo()).setTitle("盘点单号"));
        items.add(new TextFilterItem().setText(trackingItem.getCheckNote()).setTitle("盘点说明"));
        items.add(new SeparatorItem2().setHtmlText("经办人信息"));
        items.add(new TextFilterItem().setText(trackingItem.getCompanyName()).setTitle("公司名称"));
        items.add(new TextFilterItem().setText(trackingItem.getCheckOperator()).setTitle("经办人"));
        // Country code and number are each dropped when empty. Country C with number N gives
        // "C-N", and a number alone gives just "N".
        String phone = (StringUtils.isNullOrEmpty(trackingItem.getPhoneTelCountryNo()) ? "" : trackingItem.getPhoneTelCountryNo() + "-")
                + (StringUtils.isNullOrEmpty(trackingItem.getPhoneTelNo()) ? "" : trackingItem.getPhoneTelNo());
        // With no mobile, the combined landline text stays as built. With no landline, the mobile
        // is shown alone. With both, the two are joined by a separator character.
        if (StringUtils.isNullOrEmpty(trackingItem.getMobie())) {
            if (StringUtils.isNullOrEmpty(phone)) {
                phone = "";
            }
        } else if (StringUtils.isNullOrEmpty(phone)) {
            phone = trackingItem.getMobie();
        } else {
            phone = phone + "或" + trackingItem.getMobie();
        }
        items.add(new TextFilterItem().setText(phone).setTitle("电话"));

        // Fax uses the same country-code prefix rule as phone, with no fallback to any other
        // number.
        items.add(new TextFilterItem()
                .setText((StringUtils.isNullOrEmpty(trackingItem.getFaxCountryNo()) ? "" : trackingItem.getFaxCountryNo() + "-")
                        + (StringUtils.isNullOrEmpty(trackingItem.getFaxNo()) ? "" : trackingItem.getFaxNo())).setTitle("传真"));
        items.add(new TextFilterItem().setText(trackingItem.getEmail()).setTitle("邮箱"));
        // All rows are added to the body as a single grouped view.
        body.addChild(new LinearGroupItem().setItems(items).createView(getInflater(), body.getContainer()));
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
        case R.id.btn_actionbar_back:
            // Popping the back stack returns to the fragment that added this one with
            // addToBackStack and hid itself.
            getFragmentManager().popBackStack();
            break;
        default:
            break;
        }
    }
}
