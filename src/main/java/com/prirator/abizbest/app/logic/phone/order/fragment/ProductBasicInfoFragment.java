/*
 * Shows one order product's details. initSections reads the "orderCode" long extra (default -1)
 * and the "productCode" string extra from the activity intent, fetches the product through the
 * order database API, and fills the bill number, name, code, description, amounts, quantities and
 * remarks. onClick only handles the back button, returning to the previous screen.
 */
package com.prirator.abizbest.app.logic.phone.order.fragment;

import android.text.Html;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.prirator.abizbest.api.Api;
import com.prirator.abizbest.app.data.order.OrderProductItem;
import com.prirator.abizbest.app.logic.LayoutHelper;
import com.prirator.abizbest.app.logic.LogicFragment;
import com.prirator.abizbest.app.moblie.R;
import com.prirator.abizbest.common.TextFormat;
import com.prirator.support.v1.util.StringUtils;

import java.text.MessageFormat;

public class ProductBasicInfoFragment extends LogicFragment implements View.OnClickListener {

  private ImageButton backButton;

  private TextView titleView;

  @Override
  public void initSections() {
    LayoutHelper actionBar = getActionBar();
    LayoutHelper body = getBody();
    actionBar.inflateChild(R.layout.actionbar_common);
    backButton = (ImageButton) actionBar.findChild(R.id.btn_actionbar_back);
    backButton.setOnClickListener(this);
    titleView = (TextView) actionBar.findChild(R.id.tv_actionbar_title);
    titleView.setText(R.string.order_main_product_title);
    body.inflateChild(R.layout.fragment_order_main_productinfo);

    // If the extra is missing or was not stored as a long, the default -1 is used as the order
    // key.
    long orderCode = getActivity().getIntent().getLongExtra("orderCode", -1);
    String productCode = getActivity().getIntent().getStringExtra("productCode");
    // The product is used below without a null check, so this lookup must find a match for the
    // given order and product code.
    OrderProductItem product = Api.getInstance().createDbApi(Api.OrderManagerApi.class)
        .getProduct(orderCode, productCode);
    TextView tv;

    tv = (TextView) body.findChild(R.id.tv_order_main_product_billNo);
    tv.setText(
        Html.fromHtml(MessageFormat.format(getString(R.string.order_main_product_billno), product
            .getBillNo())));

    tv = (TextView) body.findChild(R.id.tv_order_main_product_name);
    tv.setText(product.getProductName());

    tv = (TextView) body.findChild(R.id.tv_order_main_product_code);
    tv.setText(Html.fromHtml(MessageFormat.format(getString(R.string.order_main_product_code),
        StringUtils.isNullOrEmpty(product.getProductDisplayCode()) ? "" :
            product.getProductDisplayCode())));

    tv = (TextView) body.findChild(R.id.tv_order_main_product_description);
    tv.setText(Html.fromHtml(MessageFormat.format(getString(R.string.order_main_product_description),
        StringUtils.isNullOrEmpty(product.getDescription()) ? "" : product.getDescription())));

    tv = (TextView) body.findChild(R.id.tv_order_main_product_totalprice);
    // Net amount is quantity × unit price − discount. For example, 5 × 20.0 − 10.0 = 90.0,
    // matching the amount shown on that product's row in the order list.
    tv.setText(MessageFormat.format(getString(R.string.order_main_price), TextFormat.formatMoney(
        product.getQuantity() * product.getUnitPrice() - product.getDiscountAmount())));

    tv = (TextView) body.findChild(R.id.tv_order_main_product_quantity);
    tv.setText(Html.fromHtml(MessageFormat.format(getString(R.string.order_main_product_product_quantity), (double) product.getQuantity(), product.getUnit())));

    tv = (TextView) body.findChild(R.id.tv_order_main_product_unitprice);
    // The price is formatted first and then wrapped by the unit-price template before HTML
    // parsing, as in the order list rows.
    tv.setText(Html.fromHtml(MessageFormat.format(getString(R.string.order_main_product_product_unitprice), 
        MessageFormat.format(getString(R.string.order_main_price), TextFormat.formatMoney(product.getUnitPrice())))));

    tv = (TextView) body.findChild(R.id.tv_order_main_product_discountamount);
    // The discount is formatted as a price on its own, separate from the net amount above that
    // already subtracts it.
    tv.setText(Html.fromHtml(MessageFormat.format(getString(R.string.order_main_product_product_dicountamount), MessageFormat.format(getString(R.string.order_main_price), TextFormat.formatMoney(product.getDiscountAmount())))));

    tv = (TextView) body.findChild(R.id.tv_order_main_product_quantitydelivered);
    tv.setText(Html.fromHtml(MessageFormat.format(getString(R.string.order_main_product_product_quantity_delivered), (double) product.getQuantityDelivered(), product.getUnit())));

    tv = (TextView) body.findChild(R.id.tv_order_main_product_quantityundelivered);
    // Undelivered quantity is ordered minus delivered. For example, 8 ordered and 3 delivered
    // shows 5.
    tv.setText(Html.fromHtml(MessageFormat.format(getString(R.string.order_main_product_product_quantity_undelivered), (double) (product.getQuantity() - product.getQuantityDelivered()), product.getUnit())));
    
    tv = (TextView) body.findChild(R.id.tv_order_main_product_remarks);
    // Remarks are set as plain text without Html.fromHtml, so any markup appears as typed.
    tv.setText(product.getRemarks());
  }

  @Override
  public void onClick(View v) {
    // The back button is the only view registered with this listener.
    switch (v.getId()) {
      case R.id.btn_actionbar_back:
        getActivity().onBackPressed();
        break;
    }
  }

}
