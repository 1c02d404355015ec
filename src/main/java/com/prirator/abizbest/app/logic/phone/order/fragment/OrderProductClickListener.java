/*
 * Click handler for one product row. It starts ProductActivity with the item's id as "orderCode"
 * and its product code as "productCode", the two extras ProductBasicInfoFragment reads back.
 */
package com.prirator.abizbest.app.logic.phone.order.fragment;

import android.content.Intent;
import android.view.View;

import com.prirator.abizbest.app.data.order.OrderProductItem;
import com.prirator.abizbest.app.logic.phone.order.activity.ProductActivity;

class OrderProductClickListener implements View.OnClickListener {

  final MainFragment fragment;
  final OrderProductItem item;

  OrderProductClickListener(MainFragment fragment, OrderProductItem item) {
    this.fragment = fragment;
    this.item = item;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent(fragment.getActivity(), ProductActivity.class);
    // The product screen reads this with getLongExtra, so the id must be stored as a long to
    // arrive.
    intent.putExtra("orderCode", item.getId());
    intent.putExtra("productCode", item.getProductCode());
    fragment.startActivity(intent);
  }

}
