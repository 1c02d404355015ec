/*
 * Shows three warehouse pages in a ViewPager under an action bar that holds a back button, a radio
 * tab group and a red notification dot. onActionBarReady and onBodyReady build the two areas and
 * hand tab, page and back events to separate listener classes. onBodyReady reuses child fragments
 * the child FragmentManager already holds, so they are not created twice. onActivityResult reloads
 * whichever of the first two pages is checked, by position in the child fragment list.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import android.content.Intent;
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

public class InventoryFragment extends LogicFragment {

    boolean loaded = false;
    ViewPager viewPager;
    RadioGroup tabGroup;
    private View redPoint;

    public void setRedPointVisible(boolean v) {
        redPoint.setVisibility(v ? View.VISIBLE : View.GONE);
    }

    /**
     * Results are routed to the page whose tab is checked, relying on the child fragment list
     * following pager order; the third tab gets no reload.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        switch (tabGroup.getCheckedRadioButtonId()) {
            case R.id.rb_actionbar_inventory_1:
                ((WarehouseEnterFragment) this.getChildFragmentManager().getFragments().get(0)).reloadList();
                break;
            case R.id.rb_actionbar_inventory_2:
                ((WarehouseOutFragment) this.getChildFragmentManager().getFragments().get(1)).reload();
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Same rule as the home screen: with no cached counts the dot is left as is, otherwise it
        // shows if an update is available or any count is positive.
        NotificationCountResult nc = SessionManager.INSTANCE.getSession().getCachedNotification();
        if (nc != null) {
            setRedPointVisible(SessionManager.INSTANCE.isUpdateAvailable() ||
                    nc.getOrderOverday() > 0 || nc.getOrderPay() > 0 || nc.getSys() > 0 || nc.getWarehouse() > 0);
        }
    }

    @Override
    protected void onActionBarReady(LayoutHelper actionBarHelper) {
        actionBarHelper.inflateChild(R.layout.actionbar_home_main_inventory);
        ((View) actionBarHelper.findChild(R.id.btn_actionbar_back)).setOnClickListener(new InventoryBackClickListener(this));
        redPoint = (View) actionBarHelper.findChild(R.id.v_red_point);
        redPoint.setVisibility(View.GONE);
        tabGroup = (RadioGroup) actionBarHelper.findChild(R.id.rg_actionbar_main_tab);
        tabGroup.setOnCheckedChangeListener(new InventoryTabCheckListener(this));
    }

    @Override
    protected void onBodyReady(LayoutHelper bodyHelper) {
        bodyHelper.inflateChild(R.layout.fragment_logic_viewpager);
        List<Fragment> fragments;
        // When the child FragmentManager already holds fragments, for example after recreation,
        // they are reused instead of adding fresh duplicates.
        if (this.getChildFragmentManager().getFragments().isEmpty()) {
            fragments = new ArrayList<Fragment>();
            fragments.add(new WarehouseEnterFragment());
            fragments.add(new WarehouseOutFragment());
            fragments.add(new WarehouseTrackingFragment());
        } else {
            fragments = this.getChildFragmentManager().getFragments();
        }
        viewPager = (ViewPager) bodyHelper.findChild(R.id.vp_layout_viewpager);
        // A limit of size minus one, 2 for three pages, keeps every page alive, so positions 0 and
        // 1 in onActivityResult still refer to live fragments.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        viewPager.setAdapter(new FragmentPagerListAdapter(this.getChildFragmentManager(), fragments));
        viewPager.setOnPageChangeListener(new InventoryPageChangeListener(this));
    }
}
