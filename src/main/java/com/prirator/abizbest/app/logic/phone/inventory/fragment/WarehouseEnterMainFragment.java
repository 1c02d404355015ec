/*
 * Shows a read-only detail page for one warehouse entry record, loaded from the local database by
 * the "id" extra of the hosting activity's intent. initSections fills the whole page in a single
 * pass: the bill number and last sync time, one row per product with a running total, the entry
 * date and type, and three collapsible sections for supplier, entry info and our side. Along the
 * way it stores the views and the dial number that onClick needs. onClick handles back, calling
 * the supplier, and showing or hiding each section.
 */
package com.prirator.abizbest.app.logic.phone.inventory.fragment;

import android.text.Html;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirator.abizbest.api.Api;
import com.prirator.abizbest.app.SessionManager;
import com.prirator.abizbest.app.data.inventory.WarehouseEnterItem;
import com.prirator.abizbest.app.data.inventory.WarehouseEnterProductItem;
import com.prirator.abizbest.app.logic.LayoutHelper;
import com.prirator.abizbest.app.logic.LogicFragment;
import com.prirator.abizbest.app.moblie.R;
import com.prirator.abizbest.common.TextFormat;
import com.prirator.support.v1.app.App;
import com.prirator.support.v1.util.DateUtils;
import com.prirator.support.v1.util.StringUtils;

import java.text.MessageFormat;

public class WarehouseEnterMainFragment extends LogicFragment implements View.OnClickListener {
    private ImageButton backButton;
    private TextView titleView;

    private View ourInfoView;
    private View supplierInfoView;
    private View infoArrowView;
    private LinearLayout infoLayout;

    /**
     * The number the call button dials: the supplier mobile if present, else the composed
     * landline, else "".
     */
    private String phoneNumber;
    private View supplierArrowView;
    private View ourArrowView;
    /**
     * Set once in initSections; every field shown on the page comes from this record.
     */
    WarehouseEnterItem enterItem;

    /* (non-Javadoc)
    * @see com.prirator.abizbest.app.logic.LogicFragment#initSections()
    */
    @Override
    public void initSections() {
        LayoutHelper ah = getActionBar();
        ah.inflateChild(R.layout.actionbar_common);
        backButton = (ImageButton) ah.findChild(R.id.btn_actionbar_back);
        backButton.setOnClickListener(this);
        titleView = (TextView) ah.findChild(R.id.tv_actionbar_title);
        titleView.setText(R.string.warehouse_enter_main_title);
        LayoutHelper bodyHelper = getBody();
        bodyHelper.inflateChild(R.layout.fragment_warehouse_enter_main);

        // The record id arrives as the "id" string extra of the activity's intent.
        String id = getActivity().getIntent().getStringExtra("id");
        // A synchronous database lookup; everything below reads from the returned item.
        enterItem = Api.getInstance().createDbApi(Api.WarehouseEnterManagerApi.class).getDetails(id);

        ((TextView) bodyHelper.findChild(R.id.tv_billNo)).setText(enterItem.getBillNo());
        ((TextView) bodyHelper.findChild(R.id.tv_order_main_synctime)).setText(MessageFormat.format(
                getString(R.string.order_main_synctime),
                DateUtils.formatDate(SessionManager.INSTANCE.getSession().getLastSyncDate(), "yyyy-MM-dd HH:mm:ss")
        ));

        // Product rows are appended here in the order getProducts returns them.
        LinearLayout productListLayout = (LinearLayout) bodyHelper.findChild(R.id.ll_product_list);
        double price = 0; //总价格
        // 产品列表



        for (final WarehouseEnterProductItem ordersDetail : enterItem.getProducts()) {
            // Inflated without attaching so the row gets the parent's layout params, then added
            // explicitly at the end of the loop.
            View productLayoutTmp = getInflater().inflate(R.layout.adapter_order_product_item, productListLayout, false);
            ((TextView) productLayoutTmp.findViewById(R.id.tv_order_main_product_count)).setVisibility(View.GONE);
            ((TextView) productLayoutTmp.findViewById(R.id.tv_order_main_totalprice)).setText(MessageFormat.format(
                    getString(R.string.order_main_price),
                    TextFormat.formatMoney(ordersDetail.getAmount()))
            );

            // The product count view is hidden above; name, unit price and quantity remain visible
            // in the row.
            TextView productName = (TextView) productLayoutTmp.findViewById(R.id.tv_order_main_product_name);
            productName.setText(ordersDetail.getProdName());


            // 单价
            String unitPriceString = MessageFormat.format(getString(R.string.order_unit_price), ordersDetail.getUnitPrice());
            // The unit price is formatted twice: first into order_unit_price, then that text is
            // placed in order_main_product_unitprice and parsed as HTML.
            TextView unitPriceView = (TextView) productLayoutTmp.findViewById(R.id.tv_order_main_unitprice);
            unitPriceView.setText(Html.fromHtml(MessageFormat.format(
                    getString(R.string.order_main_product_unitprice),
                    unitPriceString
            )));

            // 数量
            TextView quantity = (TextView) productLayoutTmp.findViewById(R.id.tv_order_main_quantity);
            quantity.setText(Html.fromHtml(MessageFormat.format(
                    getString(R.string.order_main_product_quantity),
                    ordersDetail.getQuantity(),
                    ordersDetail.getUnit()
            )));
            // Tapping a row hands that row's product item to EnterProductClickListener.
            productLayoutTmp.setOnClickListener(new EnterProductClickListener(this, ordersDetail));


            // Running sum of line amounts; for example, amounts 10 and 25.5 give 35.5. Because of
            // the check after the loop, a total of zero or less leaves the layout's own text in
            // place.
            price += ordersDetail.getAmount(); // 加上本商品总价

            productListLayout.addView(productLayoutTmp);
        }

        // 总价
        if (price > 0) {
            ((TextView) bodyHelper.findChild(R.id.tv_product_list_totalprice)).setText(MessageFormat.format(
                    getString(R.string.order_main_price),
                    TextFormat.formatMoney(price)
            ));
        }

        // 供应商信息
        ((View) bodyHelper.findChild(R.id.rl_supplier_btn)).setOnClickListener(this);
        // The arrow and info views are kept in fields because onClick toggles them later.
        supplierArrowView = (View) bodyHelper.findChild(R.id.iv_supplier_btn);
        supplierInfoView = (View) bodyHelper.findChild(R.id.rl_supplier_info);
        // Its enabled state is decided below, once the dial number is known.
        ImageButton callButton = (ImageButton) bodyHelper.findChild(R.id.iv_order_main_call);
        callButton.setOnClickListener(this);
        ((TextView) bodyHelper.findChild(R.id.tv_supplier_name)).setText(enterItem.getSupplierName());

        ((TextView) bodyHelper.findChild(R.id.tv_order_main_supplier_contactername)).setText(Html.fromHtml(MessageFormat.format(
                getString(R.string.order_main_supplier_name),
                StringUtils.isNullOrEmpty(enterItem.getSupplierContacterName()) ? "" : enterItem.getSupplierContacterName()
        )));
        TextView supplierTelView = (TextView) bodyHelper.findChild(R.id.tv_order_main_supplier_tel);
        // The landline is "country-number" when a country code exists, for example "86" and
        // "5551234" give "86-5551234". It stays empty whenever the number itself is empty, even if
        // a country code is set.
        String temp = "";
        if (!StringUtils.isNullOrEmpty(enterItem.getSupplierTelNo())) {
            if (StringUtils.isNullOrEmpty(enterItem.getSupplierTelCountryNo())) {
                temp = enterItem.getSupplierTelNo();
            } else {
                temp = enterItem.getSupplierTelCountryNo() + "-" + enterItem.getSupplierTelNo();
            }
        }
        // Kept in its own variable because temp is reused for our side further down.
        String supplierTelTemp = temp;
        phoneNumber = "";
        // The mobile wins over the landline as the number to dial.
        if (!StringUtils.isNullOrEmpty(enterItem.getSupplierMobie())) {
            phoneNumber = enterItem.getSupplierMobie();
        } else if (!StringUtils.isNullOrEmpty(temp)) {
            phoneNumber = temp;
        }
        // A disabled button receives no clicks, so App.makeCall is not reached when both numbers
        // are empty.
        callButton.setEnabled(!StringUtils.isNullOrEmpty(phoneNumber));
        // Three cases: with both landline and mobile, tel2 shows both; with only a landline, tel1
        // shows it; otherwise tel1 shows the mobile, or "" when that is empty too.
        supplierTelView.setText(Html.fromHtml(
                (!StringUtils.isNullOrEmpty(supplierTelTemp) && !StringUtils.isNullOrEmpty(enterItem.getSupplierMobie()))
                        ? MessageFormat.format(
                        getString(R.string.order_main_supplier_tel2),
                        supplierTelTemp,
                        enterItem.getSupplierMobie()
                )
                        : (!StringUtils.isNullOrEmpty(supplierTelTemp)) ? MessageFormat.format(
                        getString(R.string.order_main_supplier_tel1),
                        supplierTelTemp
                )
                        :
                        MessageFormat.format(
                                getString(R.string.order_main_supplier_tel1),
                                (StringUtils.isNullOrEmpty(enterItem.getSupplierMobie()) ? "" : enterItem.getSupplierMobie())
                        )
        ));
        ((TextView) bodyHelper.findChild(R.id.tv_order_main_supplier_fax)).setText(Html.fromHtml(MessageFormat.format(
                getString(R.string.order_main_supplier_fax),
                (StringUtils.isNullOrEmpty(enterItem.getSupplierFaxNo()) ? "" :
                        ((StringUtils.isNullOrEmpty(enterItem.getSupplierFaxCountryNo()) ? (enterItem.getSupplierFaxNo()) : (enterItem.getSupplierFaxCountryNo() + "-" + enterItem.getSupplierFaxNo())))
                )
        )));
        ((TextView) bodyHelper.findChild(R.id.tv_order_main_supplier_mail)).setText(Html.fromHtml(MessageFormat.format(
                getString(R.string.order_main_supplier_mail),
                StringUtils.isNullOrEmpty(enterItem.getSupplierEmail()) ? "" : enterItem.getSupplierEmail()
        )));


        ((TextView) bodyHelper.findChild(R.id.tv_purchaseorrderdate)).setText(DateUtils.formatDate(enterItem.getEnterDate(), "yyyy-MM-dd"));
        // Type 0 and type 1 get their own labels; any other value shows the third label.
        TextView typeTv = (TextView) bodyHelper.findChild(R.id.tv_type);
        if (enterItem.getEnterType() == 0) {
            typeTv.setText("采购入库");
        } else if (enterItem.getEnterType() == 1) {
            typeTv.setText("其他入库");
        } else {
            typeTv.setText("盘点入库");
        }

        // 订单信息
        ((View) bodyHelper.findChild(R.id.rl_info_btn)).setOnClickListener(this);
        // The info section's arrow and body, toggled together in onClick.
        infoArrowView = (View) bodyHelper.findChild(R.id.iv_info_btn);
        infoLayout = (LinearLayout) bodyHelper.findChild(R.id.rl_order_main_info_info);
        ((TextView) bodyHelper.findChild(R.id.tv_enter_adress)).setText(Html.fromHtml(MessageFormat.format(
                getString(R.string.warehouse_enter_main_address),
                enterItem.getEnterProvinceText()+enterItem.getEnterCityText()+enterItem.getEnterAddress()
        )));
        ((TextView) bodyHelper.findChild(R.id.tv_project)).setText(Html.fromHtml(MessageFormat.format(
                getString(R.string.warehouse_enter_main_project),
                StringUtils.isNullOrEmpty(enterItem.getProjectName()) ? "" : enterItem.getProjectName()
        )));
        ((TextView) bodyHelper.findChild(R.id.tv_instruction)).setText(Html.fromHtml(MessageFormat.format(
                getString(R.string.warehouse_enter_main_instruction),
                StringUtils.isNullOrEmpty(enterItem.getRemarks()) ? "" : enterItem.getRemarks()
        )));


        // 我方
        ((View) bodyHelper.findChild(R.id.rl_our_btn)).setOnClickListener(this);
        // Our side's arrow and body, toggled together in onClick.
        ourArrowView = (View) bodyHelper.findChild(R.id.iv_order_main_our_btn);
        ourInfoView = (View) bodyHelper.findChild(R.id.rl_order_main_our_info);

        ((TextView) bodyHelper.findChild(R.id.tv_order_main_our_name)).setText(Html.fromHtml(MessageFormat.format(
                getString(R.string.warehouse_enter_main_our_name),
                enterItem.getOurName()
        )));
        ((TextView) bodyHelper.findChild(R.id.tv_order_main_our_contactername)).setText(Html.fromHtml(MessageFormat.format(
                getString(R.string.warehouse_enter_main_our_contacterame),
                enterItem.getOurContacterName()
        )));
        TextView ourTelView = (TextView) bodyHelper.findChild(R.id.tv_order_main_our_tel);
        // The same landline composition as for the supplier, reusing temp.
        temp = "";
        if (!StringUtils.isNullOrEmpty(enterItem.getOurTelNo())) {
            if (StringUtils.isNullOrEmpty(enterItem.getOurTelCountryNo())) {
                temp = enterItem.getOurTelNo();
            } else {
                temp = enterItem.getOurTelCountryNo() + "-" + enterItem.getOurTelNo();
            }
        }
        String ourTelTemp = temp;
        // The same three-way display choice as the supplier line; the final branch passes the
        // mobile value as it is.
        ourTelView.setText(Html.fromHtml(
                (!StringUtils.isNullOrEmpty(ourTelTemp) && !StringUtils.isNullOrEmpty(enterItem.getOurMobie())) ? MessageFormat.format(
                        getString(R.string.order_main_supplier_tel2),
                        ourTelTemp,
                        enterItem.getOurMobie()
                ) :
                        (!StringUtils.isNullOrEmpty(ourTelTemp) ? MessageFormat.format(
                                getString(R.string.order_main_supplier_tel1),
                                ourTelTemp
                        ) : MessageFormat.format(
                                getString(R.string.order_main_supplier_tel1),
                                enterItem.getOurMobie()
                        ))

        ));
        ((TextView) bodyHelper.findChild(R.id.tv_order_main_our_fax)).setText(Html.fromHtml(MessageFormat.format(
                getString(R.string.order_main_supplier_fax),
                (StringUtils.isNullOrEmpty(enterItem.getOurFaxNo()) ? "" :
                        ((StringUtils.isNullOrEmpty(enterItem.getOurFaxCountryNo()) ? (enterItem.getOurFaxNo()) : (enterItem.getOurFaxCountryNo() + "-" + enterItem.getOurFaxNo())))
                )
        )));
        ((TextView) bodyHelper.findChild(R.id.tv_order_main_our_mail)).setText(Html.fromHtml(MessageFormat.format(
                getString(R.string.order_main_supplier_mail),
                enterItem.getOurEmail()
        )));

    }

    /* (non-Javadoc)
    * @see android.view.View.OnClickListener#onClick(android.view.View)
    */
    @Override
    public void onClick(View v) {
        // Each case matches one view that initSections registered with this listener.
        switch (v.getId()) {
            case R.id.btn_actionbar_back:
                // Finishes the hosting activity outright.
                getActivity().finish();
                break;
            case R.id.iv_order_main_call:
                // phoneNumber is the value chosen in initSections; the button stays disabled when
                // it is empty.
                App.makeCall(getActivity(), phoneNumber);
                break;
            case R.id.rl_supplier_btn:
                // Flips the section between VISIBLE and GONE. The arrow is enabled exactly when
                // the section is hidden, so a visible section that gets hidden leaves its arrow
                // enabled.
                supplierInfoView.setVisibility(supplierInfoView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                supplierArrowView.setEnabled(supplierInfoView.getVisibility() == View.GONE ? true : false);
                break;
            case R.id.rl_info_btn:
                // The same toggle and arrow rule, applied to the entry info section.
                infoLayout.setVisibility(infoLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                infoArrowView.setEnabled(infoLayout.getVisibility() == View.GONE ? true : false);
                break;
            case R.id.rl_our_btn:
                // The same toggle and arrow rule, applied to our side's section.
                ourInfoView.setVisibility(ourInfoView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                ourArrowView.setEnabled(ourInfoView.getVisibility() == View.GONE ? true : false);
                break;
        }
    }

}
