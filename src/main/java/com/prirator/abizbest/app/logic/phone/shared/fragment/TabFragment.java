/*
 * Shows several child fragments as pages of a ViewPager, with a row of radio buttons in the action
 * bar for switching when there is more than one page, or a plain title when there is exactly one.
 * Pages are registered through addTab, and the action bar and the body are both built by walking
 * the same tabs list, so list order is both button order and page order. Only titles survive a
 * saved state; after recreation the page fragments are taken from the child fragment manager
 * instead.
 */
package com.prirator.abizbest.app.logic.phone.shared.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.prirator.abizbest.app.logic.FragmentPagerListAdapter;
import com.prirator.abizbest.app.logic.LayoutHelper;
import com.prirator.abizbest.app.logic.LogicFragment;
import com.prirator.abizbest.app.moblie.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签拆分界面
 */
public class TabFragment extends LogicFragment {

    /**
     * Used as the bundle key under which the tab titles are saved and restored.
     */
    private static final String TAG = TabFragment.class.getSimpleName();

    /**
     * Index in this list is both the pager position and the radio button position, which lets
     * onBodyReady look up the button for the current page.
     */
    List<Tab> tabs = new ArrayList<Tab>();
    ViewPager viewPager;
    private TextView titleView;
    private RadioGroup tabGroup;

    boolean ready = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(savedInstanceState != null){
            // Restored tabs get a null fragment; onBodyReady then uses the fragments already held
            // by the child fragment manager. For example, a saved ["A","B"] gives two tabs with no
            // fragment.
            for (String title : JSON.parseArray(savedInstanceState.getString(TAG),String.class)) {
                addTab(title, null);
            }
        }
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only titles are written out, as a JSON string array such as ["A","B"].
        String[] titles = new String[tabs.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = tabs.get(i).title;
        }
        outState.putString(TAG,JSON.toJSONString(titles));
    }

    @Override
    protected void onActionBarReady(LayoutHelper builder) {
        builder.inflateChild(R.layout.tab_actionbar);
        ((View) builder.findChild(R.id.btn_actionbar_back)).setOnClickListener(new BackClickListener(this));
        titleView = (TextView) builder.findChild(R.id.tv_actionbar_title);
        tabGroup = (RadioGroup) builder.findChild(R.id.rg_actionbar_main_tab);
        // More than one tab shows the radio group, exactly one shows the plain title, and zero
        // tabs leaves both views as inflated.
        if (tabs.size() > 1) {
            titleView.setVisibility(View.GONE);
            tabGroup.setVisibility(View.VISIBLE);
            for (Tab tab : tabs) {
                RadioButton radioButton;
                // The first and last buttons use their own layouts. With three tabs, index 0 gets
                // the start layout, 2 gets the end layout and 1 the plain one. With two tabs there
                // is no middle button. Tab has no equals override, so indexOf matches by identity.
                if(tabs.indexOf(tab) == 0){
                    radioButton = (RadioButton)getInflater().inflate(R.layout.tab_actionbar_radiobutton_start,tabGroup,false);
                }else if(tabs.indexOf(tab) == tabs.size()-1){
                    radioButton = (RadioButton)getInflater().inflate(R.layout.tab_actionbar_radiobutton_end,tabGroup,false);
                }else{
                    radioButton = (RadioButton)getInflater().inflate(R.layout.tab_actionbar_radiobutton,tabGroup,false);
                }
                tabGroup.addView(radioButton);
                radioButton.setText(tab.title);
                // Kept so that onBodyReady can check the button of the page the pager opens on.
                tab.radioButton = radioButton;
            }
            tabGroup.setOnCheckedChangeListener(new TabCheckListener(this));
        } else if(tabs.size() == 1){
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(tabs.get(0).title);
            tabGroup.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onBodyReady(LayoutHelper builder) {
        builder.inflateChild(R.layout.fragment_logic_viewpager);
        List<Fragment> fragments;
        // An empty manager means a first creation, so the fragments come from addTab. After
        // recreation the manager already holds them, and the null fragments of the restored tabs
        // are not used.
        if(getChildFragmentManager().getFragments().isEmpty()){
            fragments = new ArrayList<Fragment>();
            for(Tab tab : tabs){
                fragments.add(tab.fragment);
            }
        }else{
            fragments = getChildFragmentManager().getFragments();
        }
        viewPager = (ViewPager) builder.findChild(R.id.vp_layout_viewpager);
        // Keeps every page alive. Three fragments give a limit of 2, and one fragment gives 0.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        viewPager.setAdapter(new FragmentPagerListAdapter(getChildFragmentManager(), fragments));
        viewPager.setOnPageChangeListener(new PageChangeListener(this));
        if(tabs.size() > 1){
            // Relies on onActionBarReady having already filled tab.radioButton. Otherwise this
            // dereferences null.
            tabs.get(viewPager.getCurrentItem()).radioButton.setChecked(true);
        }
    }


    /**
     * 添加标签和子界面
     *
     * @param title 标签标题
     * @param fragment 子界面
     */
    public void addTab(String title, Fragment fragment) {
        // Only tabs added before the action bar and body are built appear, since both are built by
        // walking the list at that time.
        Tab tab = new Tab();
        tab.title = title;
        tab.fragment = fragment;
        tabs.add(tab);
    }

    class Tab {

        public String title; //标题
        public RadioButton radioButton;
        public Fragment fragment; //内容

        private Tab() {}
    }

}
