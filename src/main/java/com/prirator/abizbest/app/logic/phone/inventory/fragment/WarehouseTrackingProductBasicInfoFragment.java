/*
 * Shows the check result for a single product of a stock check. The product comes from the hosting
 * WarehouseTrackingProductActivity. Its bill number, code and description are filled into
 * HTML-formatted string templates. An icon marks the product as unchecked, matching, over or under
 * the system count. The system count, the actual count and the profit/loss count are all written
 * with one shared quantity-and-unit template.
 */
package com.prirator.abizbest.app.logic.phone.inventory.fragment;

import android.text.Html;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirator.abizbest.app.data.inventory.WarehouseTrackingProductItem;
import com.prirator.abizbest.app.logic.LayoutHelper;
import com.prirator.abizbest.app.logic.LogicFragment;
import com.prirator.abizbest.app.logic.phone.inventory.activity.WarehouseTrackingProductActivity;
import com.prirator.abizbest.app.moblie.R;
import com.prirator.support.v1.util.StringUtils;
import com.squareup.picasso.Picasso;

import java.text.MessageFormat;

public class WarehouseTrackingProductBasicInfoFragment extends LogicFragment implements
        View.OnClickListener {
    private ImageButton backButton;
    private TextView titleView;

    @Override
    protected void onActionBarReady(final LayoutHelper actions) {
        actions.inflateChild(R.layout.actionbar_common);
        backButton = (ImageButton) actions.findChild(R.id.btn_actionbar_back);
        backButton.setOnClickListener(this);
        titleView = (TextView) actions.findChild(R.id.tv_actionbar_title);
        titleView.setText(R.string.warehouse_tracking_main_product_title);
    }

    @Override
    protected void onBodyReady(final LayoutHelper body) {
        body.inflateChild(R.layout.fragment_warehouse_tracking_main_productinfo);
        // The cast assumes the host is a WarehouseTrackingProductActivity.
        WarehouseTrackingProductItem item = ((WarehouseTrackingProductActivity) getActivity())
                .getTrackingProduct();

        TextView tvTitle = (TextView) body.findChild(R.id.tv_product_title);
        tvTitle.setText("盘点情况");
        TextView tvBillNo = (TextView) body.findChild(R.id.tv_order_main_product_billNo);
        // The two-placeholder template combines a label string with the bill number.
        tvBillNo.setText(Html.fromHtml(MessageFormat.format(
                getString(R.string.warehouse_tracking_main_textview_2p),
                getString(R.string.warehouse_tracking_main_product_billno), item.getCheckNo())));
        TextView productName = (TextView) body.findChild(R.id.tv_order_main_product_name);
        productName.setText(item.getProdName());
        TextView code = (TextView) body.findChild(R.id.tv_order_main_product_code);
        // An empty or null code is shown as an empty string instead of the text "null".
        code.setText(Html.fromHtml(MessageFormat.format(
                getString(R.string.order_main_product_code),
                StringUtils.isNullOrEmpty(item.getProdCustomNo()) ? "" : item.getProdCustomNo())));
        TextView description = (TextView) body.findChild(R.id.tv_order_main_product_description);
        description.setText(Html.fromHtml(MessageFormat.format(
                getString(R.string.order_main_product_description),
                StringUtils.isNullOrEmpty(item.getDescItem()) ? "" : item.getDescItem())));

        // 此tv实为点检情况标记
        ImageView iProgress = (ImageView) body.findChild(R.id.tv_order_main_product_totalprice);

        // One of four drawables is chosen. There is one for no actual count, one when the system
        // and actual counts are equal, one when actual is higher and one when it is lower. For
        // example, system 10 with actual 12 loads warehouse_tracking_2.
        if (item.getActualNum() == null) {
            Picasso.with(getActivity()).load(R.drawable.warehouse_tracking_1).into(iProgress);
        } else if (item.getSystemNum().doubleValue() == item.getActualNum().doubleValue())// 正常
        {
            Picasso.with(getActivity()).load(R.drawable.warehouse_tracking_0).into(iProgress);
        } else if (item.getSystemNum() < item.getActualNum())// 盘盈
        {
            Picasso.with(getActivity()).load(R.drawable.warehouse_tracking_2).into(iProgress);
        } else if (item.getSystemNum() > item.getActualNum())// 盘亏
        {
            Picasso.with(getActivity()).load(R.drawable.warehouse_tracking_3).into(iProgress);
        }

        TextView quantity = (TextView) body.findChild(R.id.tv_order_main_product_quantity);
        // The same template fills three views despite their ids. The quantity view shows the
        // system count, the unitprice view the actual count and the discountamount view the
        // profit/loss count, each followed by the unit.
        quantity.setText(MessageFormat.format(
                getString(R.string.order_main_product_product_quantity), item.getSystemNum(),
                item.getUnit()));
        TextView unitprice = (TextView) body.findChild(R.id.tv_order_main_product_unitprice);
        unitprice.setText(MessageFormat.format(
                getString(R.string.order_main_product_product_quantity), item.getActualNum(),
                item.getUnit()));
        TextView discountamount = (TextView) body.findChild(R.id.tv_order_main_product_discountamount);
        discountamount.setText(MessageFormat.format(
                getString(R.string.order_main_product_product_quantity), item.getProfitLossNum(),
                item.getUnit()));
        TextView remarks = (TextView) body.findChild(R.id.tv_order_main_product_remarks);
        remarks.setText(item.getRemark());

    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
        case R.id.btn_actionbar_back:
            // 返回按钮事件
            getActivity().finish();
            break;
        default:
            break;
        }
    }
}
