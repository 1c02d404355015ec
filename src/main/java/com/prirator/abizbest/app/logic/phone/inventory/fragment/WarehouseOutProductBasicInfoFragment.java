/*
 * Shows one product line of an outbound bill. The line is looked up by the "productCode" and
 * "outWarehouseCode" intent extras in the warehouse-out database API, and its code, spec, amount,
 * quantity, unit price and remarks are filled into the enter-product detail layout. The back
 * button is the only interactive element, and it finishes the hosting activity.
 */
package com.prirator.abizbest.app.logic.phone.inventory.fragment;

import android.text.Html;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.prirator.abizbest.api.Api;
import com.prirator.abizbest.app.data.inventory.WarehouseOutProductItem;
import com.prirator.abizbest.app.logic.LayoutHelper;
import com.prirator.abizbest.app.logic.LogicFragment;
import com.prirator.abizbest.app.moblie.R;
import com.prirator.abizbest.common.TextFormat;
import com.prirator.support.v1.util.StringUtils;

import java.text.MessageFormat;

public class WarehouseOutProductBasicInfoFragment extends LogicFragment implements View.OnClickListener {

    private ImageButton backButton;
    private TextView titleView;

    @Override
    public void initSections() {

        LayoutHelper ah = getActionBar();
        ah.inflateChild(R.layout.actionbar_common);

        backButton = (ImageButton) ah.findChild(R.id.btn_actionbar_back);
        backButton.setOnClickListener(this);

        titleView = (TextView) ah.findChild(R.id.tv_actionbar_title);
        titleView.setText(R.string.warehouse_out_product_title);

        LayoutHelper lh = getBody();

        lh.inflateChild(R.layout.fragment_warehouse_enter_main_productinfo);

        // Both extras together identify the product line, and getProduct is queried with both of
        // them.
        String productCode = getActivity().getIntent().getStringExtra("productCode");
        String outWarehouseCode = getActivity().getIntent().getStringExtra("outWarehouseCode");

        // The result is used directly afterwards, so the extras must resolve to an existing
        // product line.
        WarehouseOutProductItem productItem = Api.getInstance()
                .createDbApi(Api.WarehouseOutManagerApi.class).getProduct(productCode, outWarehouseCode);

        TextView productInfo = (TextView) lh.findChild(R.id.tv_product_title);
        productInfo.setText("出库情况");

        TextView billNo = (TextView) lh.findChild(R.id.tv_order_main_product_billNo);
        // The bill-number row is filled from the item's outWarehouseCode, the same key used for
        // the lookup.
        billNo.setText(Html.fromHtml(MessageFormat.format(getString(
                R.string.warehouse_out_product_billno), productItem.getOutWarehouseCode())));

        TextView title = (TextView) lh.findChild(R.id.tv_order_main_product_name);
        title.setText(productItem.getProdName());

        // 设置产品编码
        TextView tv_order_main_product_code = (TextView) lh
                .findChild(R.id.tv_order_main_product_code);
        // Null or empty code and spec become "", so MessageFormat does not print "null".
        tv_order_main_product_code.setText(Html.fromHtml(MessageFormat.format(
                getString(R.string.order_main_product_code),
                StringUtils.isNullOrEmpty(productItem.getProdCustomNo()) ? "" : productItem.getProdCustomNo())));

        // 设置规格
        TextView tv_order_main_product_description = (TextView) lh
                .findChild(R.id.tv_order_main_product_description);
        tv_order_main_product_description.setText(Html.fromHtml(MessageFormat.format(
                getString(R.string.order_main_product_description),
                StringUtils.isNullOrEmpty(productItem.getDescItem()) ? "" : productItem.getDescItem())));

        // This view, despite the variable name, shows the amount. The amount is passed raw, so
        // MessageFormat's default number format applies instead of TextFormat.formatMoney. For
        // example, 1234.5 becomes "1,234.5".
        TextView quantity = (TextView) lh.findChild(R.id.tv_order_main_product_totalprice);
        quantity.setText(MessageFormat.format(
                getString(R.string.order_main_price),
                productItem.getAmount()));

        // This variable holds the quantity view; it shows the quantity with its unit.
        TextView unitPrice = (TextView) lh.findChild(R.id.tv_order_main_product_quantity);
        unitPrice.setText(Html.fromHtml(MessageFormat.format(
                getString(R.string.order_main_product_product_quantity),
                productItem.getQuantity(), productItem.getUnit())));

        // 设置数量价格
        TextView tv_order_main_unitprice = (TextView) lh
                .findChild(R.id.tv_order_main_product_unitprice);
        // Unit price goes through formatMoney, then into the price template, then into the
        // unit-price template, and is finally rendered as HTML.
        tv_order_main_unitprice.setText(Html.fromHtml(MessageFormat.format(
                getString(R.string.order_main_product_product_unitprice),
                MessageFormat.format(getString(R.string.order_main_price),
                        TextFormat.formatMoney(productItem.getUnitPrice())))));

        (( View ) lh.findChild(R.id.rl_discountamount)).setVisibility(View.GONE);
        (( View ) lh.findChild(R.id.line_discountamount)).setVisibility(View.GONE);
        TextView remarks = (TextView) lh.findChild(R.id.tv_order_main_product_remarks);
        remarks.setText(productItem.getRemarks());
    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered as a click target, so this is the only case handled.
        switch (v.getId()
        ) {
            case R.id.btn_actionbar_back:
                getActivity().finish();
                break;
        }
    }
}
