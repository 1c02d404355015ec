package com.prirator.abizbest.app.logic.phone.settings.activity;

import android.os.Bundle;

import com.prirator.abizbest.app.logic.LogicActivity;
import com.prirator.abizbest.app.logic.phone.settings.fragment.MainFragment;
import com.prirator.abizbest.app.moblie.R;

/**
 * Hosts the settings page named by the "index" extra (the id of the drawer row that was tapped).
 */
public class MainActivity extends LogicActivity {
    private static final String FRAGMENT_TAG = "app.phone.settings.main";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 界面重建时Fragment由系统恢复
        if (savedInstanceState == null) {
            // Adding again after recreation would stack a second MainFragment over the restored
            // one in R.id.container.
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container, new MainFragment(), FRAGMENT_TAG)
                    .commit();
        }
    }
}
