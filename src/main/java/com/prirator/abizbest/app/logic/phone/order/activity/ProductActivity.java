/*
 * Hosts the order product detail fragment in the activity's container view under a fixed tag.
 */
package com.prirator.abizbest.app.logic.phone.order.activity;

import android.os.Bundle;

import com.prirator.abizbest.app.logic.LogicActivity;
import com.prirator.abizbest.app.logic.phone.order.fragment.ProductBasicInfoFragment;
import com.prirator.abizbest.app.moblie.R;

/**
 * 订单产品详情；ProductBasicInfoFragment 自己读取 "orderCode"(long) 和 "productCode"
 */
public class ProductActivity extends LogicActivity {

  private static final String TAG = "app.phone.order.product";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Only on a fresh start: after recreation the fragment manager restores the fragment itself,
    // and adding it again would stack a second copy.
    if (savedInstanceState == null) {
      getSupportFragmentManager().beginTransaction()
          .add(R.id.container, new ProductBasicInfoFragment(), TAG).commit();
    }
  }

}
