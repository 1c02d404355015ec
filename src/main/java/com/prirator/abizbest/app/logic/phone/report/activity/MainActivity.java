/*
 * Hosts one MainFragment in R.id.container and passes the back key to it, closing the activity
 * only when the fragment's web view does not go back.
 */
package com.prirator.abizbest.app.logic.phone.report.activity;

import android.os.Bundle;
import android.view.KeyEvent;

import com.prirator.abizbest.app.logic.LogicActivity;
import com.prirator.abizbest.app.logic.phone.report.fragment.MainFragment;
import com.prirator.abizbest.app.moblie.R;

public class MainActivity extends LogicActivity {
    /**
     * The same tag adds the fragment and finds it again after recreation, so both uses must match.
     */
    private static final String FRAGMENT_TAG = "app.phone.settings.main";
    private MainFragment mainFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A null bundle means a fresh start. On recreation the fragment manager restores the
        // fragment itself, so adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            mainFragment = new MainFragment();

            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container, mainFragment, FRAGMENT_TAG)
                    .commit();
        } else {
            // 界面重建时取回已恢复的Fragment
            mainFragment = (MainFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //判定如果按了返回键，则界面关闭
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(!mainFragment.goBackInWebView())
                finish();
        }

        // The back key is always reported as consumed, so the default back handling never runs on
        // top of the web-view step or finish().
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
