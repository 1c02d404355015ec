/*
 * Hosts the warning screen by adding a DataWaringFragment to its container once, under a fixed
 * tag.
 */
package com.prirator.abizbest.app.logic.phone.home.activity;

import android.os.Bundle;

import com.prirator.abizbest.app.logic.LogicActivity;
import com.prirator.abizbest.app.logic.phone.home.fragment.DataWaringFragment;
import com.prirator.abizbest.app.moblie.R;

/**
 * 库存/交货预警: the fragment reads the extras "inventory" or "delivery" from this activity's intent
 */
public class DataWaringActivity extends LogicActivity {

  private static final String WARING_FRAGMENT_TAG = "app.phone.home.datawaring";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The fragment is added only on a fresh start. After recreation the fragment manager restores
    // the existing one, and adding again would stack a second copy.
    if (savedInstanceState == null) {
      getSupportFragmentManager().beginTransaction()
          .add(R.id.container, new DataWaringFragment(), WARING_FRAGMENT_TAG).commit();
    }
  }

}
