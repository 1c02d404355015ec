package com.prirator.abizbest.app.logic.phone.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.prirator.abizbest.app.logic.LayoutHelper;
import com.prirator.abizbest.app.logic.LogicFragment;
import com.prirator.abizbest.app.moblie.R;

/**
 * Shows a single list chosen by the launching activity's intent extras. A product list is used
 * when an "inventory" key is present, otherwise a data-warning order list, and the title is set to
 * match. The chosen child is kept in contentFragment so activity results reach it. The action
 * bar's back button passes to the activity's back handling.
 */
public class DataWaringFragment extends LogicFragment implements View.OnClickListener {
    private ImageButton backButton;

    private TextView titleView;

    private Fragment contentFragment;

    /**
     * Results are forwarded by hand to the child that was added. Before onBodyReady has run,
     * nothing is forwarded.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (contentFragment != null) {
            contentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onActionBarReady(LayoutHelper contentView) {
        contentView.inflateChild(R.layout.actionbar_common);

        backButton = (ImageButton) contentView.findChild(R.id.btn_actionbar_back);
        backButton.setOnClickListener(this);

        titleView = (TextView) contentView.findChild(R.id.tv_actionbar_title);
    }

    @Override
    protected void onBodyReady(LayoutHelper contentView) {
        // 判断inventory是否存在，则加载ProductFragment，没有则加载OrderFragment
        Bundle bundle = getActivity().getIntent().getExtras();
        // A non-empty inventory value hides search and filter and passes the extras on. An empty
        // or null value instead switches the product list to mode 1 and skips the extras.
        if (bundle.containsKey("inventory")) {
            ProductFragment fragment = new ProductFragment();
            if (!com.prirator.support.v1.util.StringUtils.isNullOrEmpty(bundle.getString("inventory"))) {
                titleView.setText(R.string.home_main_home_tv_1);
                fragment.hideSearch();
                fragment.disableFilter();
            } else {
                titleView.setText(R.string.home_main_home_tv_2);
                fragment.setMode(1);
            }
            getChildFragmentManager().beginTransaction().add(R.id.layout_body, fragment, null).commit();
            if (!com.prirator.support.v1.util.StringUtils.isNullOrEmpty(bundle.getString("inventory")))
                fragment.applyExtras(bundle);
            contentFragment = fragment;
        } else {
            // The order list also gets its search and filter hidden, and it always receives the
            // full extras.
            titleView.setText(R.string.home_main_home_tv_5);
            OrderFragment fragment = new DataWarningOrderFragment(this);
            fragment.hideSearch();
            fragment.disableFilter();
            getChildFragmentManager().beginTransaction().add(R.id.layout_body, fragment, null).commit();
            fragment.applyExtras(bundle);
            contentFragment = fragment;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled; clicks from any other view are ignored.
        switch (v.getId()) {
        case R.id.btn_actionbar_back:
            getActivity().onBackPressed();
            break;
        }
    }
}
