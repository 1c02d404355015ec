/*
 * Hosts a two-page view pager of product and supplier lists under an action bar with a back
 * button, a tab radio group and a red notification dot. The tab group and the pager are wired to
 * listeners that hold this fragment. onStart updates the dot from the session's cached
 * notification counts.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import com.prirator.abizbest.api.json.NotificationCountResult;
import com.prirator.abizbest.app.SessionManager;
import com.prirator.abizbest.app.logic.FragmentPagerListAdapter;
import com.prirator.abizbest.app.logic.LayoutHelper;
import com.prirator.abizbest.app.logic.LogicFragment;
import com.prirator.abizbest.app.moblie.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品资料
 */
public class BasicInfomationFragment extends LogicFragment {

    ViewPager viewPager;

    RadioGroup tabGroup;

    private View redPoint;

    boolean loaded = false;

    @Override
    public void onStart() {
        super.onStart();
        NotificationCountResult notification = SessionManager.INSTANCE.getSession().getCachedNotification();
        // With no cached notification, the dot keeps its current state, which is hidden right
        // after onActionBarReady.
        if (null != notification) {
            // The dot shows when an app update is available or any of the overdue-order,
            // unpaid-order, system or warehouse counts is positive. For example, all counts at
            // zero and no update hides it.
            setRedPointVisible(SessionManager.INSTANCE.isUpdateAvailable() || notification.getOrderOverday() > 0 || notification.getOrderPay() > 0 || notification.getSys() > 0 || notification.getWarehouse() > 0);
        }
    }

    @Override
    protected void onActionBarReady(LayoutHelper contentView) {
        contentView.inflateChild(R.layout.actionbar_home_main_basicinfomation);
        ((View) contentView.findChild(R.id.btn_actionbar_back)).setOnClickListener(new BackClickListener(this));

        redPoint = (View) contentView.findChild(R.id.v_red_point);
        redPoint.setVisibility(View.GONE);
        tabGroup = (RadioGroup) contentView.findChild(R.id.rg_actionbar_main_tab);
        tabGroup.setOnCheckedChangeListener(new RadioGroupToggleListener(this));
    }
    
    /**
     * Needs redPoint, which is assigned only in onActionBarReady, so that method must have run
     * first.
     */
    public void setRedPointVisible(boolean show){
        redPoint.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onBodyReady(LayoutHelper contentView) {
        contentView.inflateChild(R.layout.fragment_logic_viewpager);

        List<Fragment> fragments;
        // An empty list means no child fragments exist yet; otherwise the restored ones are reused
        // so none are duplicated after recreation.
        if (getChildFragmentManager().getFragments().isEmpty()) {
            // The list order fixes the page order: index 0 is the product list and index 1 the
            // supplier list.
            fragments = new ArrayList<Fragment>();
            fragments.add(new ProductFragment());
            fragments.add(new SupplierFragment());
        } else {
            fragments = getChildFragmentManager().getFragments();
        }

        viewPager = (ViewPager) contentView.findChild(R.id.vp_layout_viewpager);
        viewPager.setAdapter(new FragmentPagerListAdapter(getChildFragmentManager(), fragments));
        viewPager.setOnPageChangeListener(new BasicInfoPageChangeListener(this));
    }
}
