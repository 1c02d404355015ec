/*
 * Hosts the global search screen, which is a single SearchFragment in the container.
 */
package com.prirator.abizbest.app.logic.phone.home.activity;

import android.os.Bundle;

import com.prirator.abizbest.app.logic.LogicActivity;
import com.prirator.abizbest.app.logic.phone.home.fragment.SearchFragment;
import com.prirator.abizbest.app.moblie.R;

/**
 * 全局搜索
 */
public class SearchActivity extends LogicActivity {

  private static final String SEARCH_FRAGMENT_TAG = "app.phone.home.search";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Adds the fragment only on first creation. After a restore the fragment manager brings back
    // the tagged fragment itself, so adding it again would stack a second copy.
    if (savedInstanceState == null) {
      getSupportFragmentManager().beginTransaction()
          .add(R.id.container, new SearchFragment(), SEARCH_FRAGMENT_TAG).commit();
    }
  }

}
