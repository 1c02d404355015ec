/*
 * Shows a read-only detail page for one product line of a warehouse-entry bill. initSections sets
 * up the shared action bar with a back button, inflates the detail layout, looks up the product by
 * two codes taken from the hosting activity's intent and writes its fields into text views. The
 * back button closes the activity.
 */
package com.prirator.abizbest.app.logic.phone.inventory.fragment;

import android.text.Html;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.prirator.abizbest.api.Api;
import com.prirator.abizbest.app.data.inventory.WarehouseEnterProductItem;
import com.prirator.abizbest.app.logic.LayoutHelper;
import com.prirator.abizbest.app.logic.LogicFragment;
import com.prirator.abizbest.app.moblie.R;
import com.prirator.abizbest.common.TextFormat;
import com.prirator.support.v1.util.StringUtils;

import java.text.MessageFormat;

public class WarehouseEnterProductBasicInfoFragment extends LogicFragment
        implements View.OnClickListener{

    private ImageButton backButton;
    private TextView titleView;

    @Override
    public void initSections(){
        // The common action-bar layout must be inflated before its back button and title can be
        // looked up in it.
        LayoutHelper actionBar = getActionBar();
        actionBar.inflateChild(R.layout.actionbar_common);

        backButton = (ImageButton)actionBar.findChild(R.id.btn_actionbar_back);
        backButton.setOnClickListener(this);
        titleView = (TextView) actionBar.findChild(R.id.tv_actionbar_title);
        titleView.setText(R.string.warehouse_enter_product_title);

        LayoutHelper body = getBody();

        body.inflateChild(R.layout.fragment_warehouse_enter_main_productinfo);

        // The activity must be started with the productCode and enterWarehouseCode extras; the
        // lookup below returns the item directly from the local database API.
        String productCode = getActivity().getIntent().getStringExtra("productCode");
        String enterWarehouseCode = getActivity().getIntent().getStringExtra("enterWarehouseCode");
        // Every field below reads this item without a check, so the two codes are expected to
        // match a stored product.
        WarehouseEnterProductItem warehouseEnterProductItem = Api.getInstance().createDbApi(Api.WarehouseEnterManagerApi.class)
                .getProduct(productCode,enterWarehouseCode);

        // Most fields go through MessageFormat into a string-resource template and then
        // Html.fromHtml, so markup in the template renders. Custom number and description become
        // an empty string when null or empty, since MessageFormat would otherwise print null. Unit
        // price and discount are formatted by TextFormat.formatMoney, wrapped in order_main_price,
        // and that text fills the outer template. The total amount goes into order_main_price
        // unformatted. Name and remarks are set as plain text.
        TextView enterWarehouseCodeView = (TextView)body.findChild(R.id.tv_order_main_product_billNo);
        //入库单
        enterWarehouseCodeView.setText(Html.fromHtml(MessageFormat.format(getString(R.string.warehouse_enter_product_billno), warehouseEnterProductItem.getEnterWarehouseCode())));

        //产品名称
        ((TextView)body.findChild(R.id.tv_order_main_product_name))
                .setText(warehouseEnterProductItem.getProdName());
        //串货码
        ((TextView)body.findChild(R.id.tv_order_main_product_code))
                .setText(Html.fromHtml(MessageFormat.format(getString(R.string.order_main_product_code),
                StringUtils.isNullOrEmpty(warehouseEnterProductItem.getProdCustomNo()) ? "":warehouseEnterProductItem.getProdCustomNo())));
        //描述
        ((TextView)body.findChild(R.id.tv_order_main_product_description))
                .setText(Html.fromHtml(MessageFormat.format(getString(R.string.order_main_product_description),
                StringUtils.isNullOrEmpty(warehouseEnterProductItem.getDescItem()) ? "":warehouseEnterProductItem.getDescItem())));
        //总价
        ((TextView)body.findChild(R.id.tv_order_main_product_totalprice))
                .setText(MessageFormat.format(getString(R.string.order_main_price),warehouseEnterProductItem.getAmount()));

        //数量
        ((TextView)body.findChild(R.id.tv_order_main_product_quantity))
                .setText(Html.fromHtml(MessageFormat.format(getString(R.string.order_main_product_product_quantity),
                         warehouseEnterProductItem.getQuantity(), warehouseEnterProductItem.getUnit())));
        //单价
        ((TextView)body.findChild(R.id.tv_order_main_product_unitprice))
                .setText(Html.fromHtml(MessageFormat.format(getString(R.string.order_main_product_product_unitprice),
                        MessageFormat.format(getString(R.string.order_main_price), TextFormat.formatMoney(warehouseEnterProductItem.getUnitPrice())))));

        //优惠金额
        ((TextView)body.findChild(R.id.tv_order_main_product_discountamount))
                .setText(Html.fromHtml(MessageFormat.format(getString(R.string.order_main_product_product_dicountamount),
                        MessageFormat.format(getString(R.string.order_main_price), TextFormat.formatMoney(warehouseEnterProductItem.getDeductAmount())))));
        //备注
        ((TextView)body.findChild(R.id.tv_order_main_product_remarks))
                .setText(warehouseEnterProductItem.getRemarks());

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            //返回键
            case R.id.btn_actionbar_back:
                // Finishing the hosting activity is how the back button leaves this page.
                getActivity().finish();
                break;
        }
    }


}
