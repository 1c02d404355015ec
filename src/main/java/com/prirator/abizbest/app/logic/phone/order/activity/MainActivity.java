/*
 * Hosts the order detail screen. On a fresh start it adds a MainFragment to the container under a
 * fixed tag. On recreation it adds nothing, and the fragment manager restores the fragment that
 * already exists.
 */
package com.prirator.abizbest.app.logic.phone.order.activity;

import android.os.Bundle;

import com.prirator.abizbest.app.logic.LogicActivity;
import com.prirator.abizbest.app.logic.phone.order.fragment.MainFragment;
import com.prirator.abizbest.app.moblie.R;

public class MainActivity extends LogicActivity {

  private static final String MAIN_FRAGMENT_TAG = "app.phone.order.main";

  /**
   * Assigned only on a fresh start, so after recreation this field stays null.
   */
  private MainFragment mainFragment;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    if (savedInstanceState == null) {      // first time
      mainFragment = new MainFragment();
      getSupportFragmentManager().beginTransaction()
          .add(R.id.container, mainFragment, MAIN_FRAGMENT_TAG).commit();
    }
  }

}
