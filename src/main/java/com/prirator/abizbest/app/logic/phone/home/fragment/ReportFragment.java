/*
 * Shows the report menu. Each button opens the report screen with its own view id as "index". The
 * action-bar back button asks the host activity to prepare a share. onStart shows a red point when
 * the cached notification counts or an available update say there is something new.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import android.content.Intent;
import android.view.View;

import com.prirator.abizbest.api.json.NotificationCountResult;
import com.prirator.abizbest.app.SessionManager;
import com.prirator.abizbest.app.logic.LayoutHelper;
import com.prirator.abizbest.app.logic.LogicFragment;
import com.prirator.abizbest.app.logic.phone.home.ShareHost;
import com.prirator.abizbest.app.logic.phone.report.activity.MainActivity;
import com.prirator.abizbest.app.moblie.R;

/**
 * 报表: one button per report; the report screen gets the button's id as its "index" extra.
 */
public class ReportFragment extends LogicFragment implements View.OnClickListener {

    private View redPoint;

    /**
     * redPoint is found in onActionBarReady, so this must not be called before then.
     */
    public void setRedPointVisible(boolean v) {
        redPoint.setVisibility(v ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // With no cached notification the point keeps its current state, which starts as GONE.
        NotificationCountResult nc = SessionManager.INSTANCE.getSession().getCachedNotification();
        if (nc != null) {
            // Shown if any one counter is above zero or an update is available.
            setRedPointVisible(SessionManager.INSTANCE.isUpdateAvailable() ||
                    nc.getOrderOverday() > 0 || nc.getOrderPay() > 0 || nc.getSys() > 0 || nc.getWarehouse() > 0);
        }
    }

    @Override
    protected void onActionBarReady(LayoutHelper actionBarHelper) {
        actionBarHelper.inflateChild(R.layout.actionbar_home_main_report);
        ((View) actionBarHelper.findChild(R.id.btn_actionbar_back)).setOnClickListener(this);
        redPoint = (View) actionBarHelper.findChild(R.id.v_red_point);
        redPoint.setVisibility(View.GONE);
    }

    @Override
    protected void onBodyReady(LayoutHelper bodyHelper) {
        bodyHelper.inflateChild(R.layout.fragment_home_main_report);
        ((View) bodyHelper.findChild(R.id.btn_home_main_report_1)).setOnClickListener(this);
        ((View) bodyHelper.findChild(R.id.btn_home_main_report_2)).setOnClickListener(this);
        ((View) bodyHelper.findChild(R.id.btn_home_main_report_3)).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_actionbar_back) {
            ((ShareHost) getActivity()).prepareShare();
        } else {
            Intent intent = new Intent(getActivity(), MainActivity.class);
            // The extra is the resource id of the clicked button, so the report screen must match
            // on these same ids.
            intent.putExtra("index", v.getId());
            startActivity(intent);
        }
    }
}
