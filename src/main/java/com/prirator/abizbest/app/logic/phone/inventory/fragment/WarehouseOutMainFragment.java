/*
 * Builds a read-only detail screen for one warehouse outbound bill in a single pass inside
 * initSections. The bill is loaded from the local database API by the "id" intent extra and kept
 * in details. One row is inflated per product, and their amounts are summed into a total. Header
 * labels and detail rows are then chosen by the bill's outbound type. onClick later only finishes
 * the activity, dials phoneNumber, or toggles the two collapsible panels, so it relies on the view
 * fields that initSections assigned.
 */
package com.prirator.abizbest.app.logic.phone.inventory.fragment;

import android.text.Html;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirator.abizbest.api.Api;
import com.prirator.abizbest.app.SessionManager;
import com.prirator.abizbest.app.data.inventory.WarehouseOutItem;
import com.prirator.abizbest.app.data.inventory.WarehouseOutProductItem;
import com.prirator.abizbest.app.logic.LayoutHelper;
import com.prirator.abizbest.app.logic.LogicFragment;
import com.prirator.abizbest.app.moblie.R;
import com.prirator.abizbest.common.TextFormat;
import com.prirator.support.v1.app.App;
import com.prirator.support.v1.diagnostics.android.Log;
import com.prirator.support.v1.util.DateUtils;
import com.prirator.support.v1.util.StringUtils;

import java.text.MessageFormat;

public class WarehouseOutMainFragment extends LogicFragment implements
        View.OnClickListener {

    private ImageButton backButton;
    private TextView titleView;
    /**
     * The arrow views and panels toggled in onClick; they are assigned in initSections, which must
     * run before any click on the info or our-info headers.
     */
    private View infoButton, ourButton, ourInfoView;
    private LinearLayout infoLayout;
    /**
     * Number passed to App.makeCall when the view with id iv_order_main_call is clicked.
     */
    private String phoneNumber;
    /**
     * The bill loaded once in initSections; every label and product row on the screen is read from
     * it.
     */
    WarehouseOutItem details;

    @Override
    public void initSections() {

        LayoutHelper ah = getActionBar();
        ah.inflateChild(R.layout.actionbar_common);

        backButton = (ImageButton) ah.findChild(R.id.btn_actionbar_back);
        backButton.setOnClickListener(this);

        titleView = (TextView) ah.findChild(R.id.tv_actionbar_title);
        titleView.setText(R.string.warehouse_out_main_title);

        LayoutHelper lh = getBody();

        lh.inflateChild(R.layout.fragment_warehouse_enter_main);

        // Precondition: the launching intent must carry an "id" that getDetails resolves to a
        // bill, because every following step dereferences details.
        String id = getActivity().getIntent().getStringExtra("id");

        details = Api.getInstance()
                .createDbApi(Api.WarehouseOutManagerApi.class).getDetails(id);
        // The inflated layout is the warehouse-enter one, so its divider and supplier row are
        // hidden and several titles are relabeled for outbound use.
        View line = (View) lh.findChild(R.id.line);
        line.setVisibility(View.GONE);
        TextView productListTitle = (TextView) lh.findChild(R.id.tv_product);
        productListTitle.setText(getActivity().getResources().getString(
                R.string.warehouse_enter_product));
        ((TextView) lh.findChild(R.id.tv_billNo)).setText(details.getBillNo());
        TextView synctimeTextView = (TextView) lh
                .findChild(R.id.tv_order_main_synctime);
        // The last sync time comes from the session, not from the bill, and is formatted to the
        // second before being inserted into the sync-time template.
        synctimeTextView.setText(MessageFormat.format(
                getString(R.string.order_main_synctime),
                DateUtils.formatDate(SessionManager.INSTANCE.getSession()
                        .getLastSyncDate(), "yyyy-MM-dd HH:mm:ss")));

        LinearLayout productListLayout = (LinearLayout) lh
                .findChild(R.id.ll_product_list);

        // Running sum of each product's amount. For example, amounts 10.5 and 4.5 give 15.0, which
        // is then shown as the list total.
        double totalprice = 0;
        for (WarehouseOutProductItem item : details.getProducts()) {
            View productView = getInflater().inflate(
                    R.layout.adapter_order_product_item, productListLayout,
                    false);
            // 隐藏数量
            TextView tv_order_main_product_count = (TextView) productView
                    .findViewById(R.id.tv_order_main_product_count);
            tv_order_main_product_count.setVisibility(View.GONE);

            // 设置金额
            TextView tv_order_main_totalprice = (TextView) productView
                    .findViewById(R.id.tv_order_main_totalprice);
            // Each row shows the product's amount through TextFormat.formatMoney. The quantity
            // view is hidden, and quantity is shown in its own row further down.
            tv_order_main_totalprice.setText(MessageFormat.format(
                    getString(R.string.order_main_price),
                    TextFormat.formatMoney(item.getAmount())));

            // 设置title
            TextView tv_order_main_product_name = (TextView) productView
                    .findViewById(R.id.tv_order_main_product_name);
            tv_order_main_product_name.setText(item.getProdName());
            // 设置数量价格
            TextView tv_order_main_unitprice = (TextView) productView
                    .findViewById(R.id.tv_order_main_unitprice);
            Log.w("wl", "item.getUnitPrice():" + item.getUnitPrice());
            // Two-stage format: the raw unit price fills order_unit_price first, and that result
            // fills order_main_product_unitprice. MessageFormat formats the number with locale
            // grouping, so 1234.5 becomes "1,234.5" in a US locale. Html.fromHtml then renders any
            // markup in the templates.
            tv_order_main_unitprice.setText(Html.fromHtml(MessageFormat.format(
                    getString(R.string.order_main_product_unitprice),
                    MessageFormat.format(getString(R.string.order_unit_price),
                            item.getUnitPrice()))));

            TextView tv_order_main_quantity = (TextView) productView
                    .findViewById(R.id.tv_order_main_quantity);
            // Quantity and unit fill the template's first and second placeholders.
            tv_order_main_quantity.setText(Html.fromHtml(MessageFormat.format(
                    getString(R.string.order_main_product_quantity),
                    item.getQuantity(), item.getUnit())));

            // Each row gets its own listener that holds this fragment and the row's item, so a tap
            // opens that specific product.
            productView.setOnClickListener(new OutProductClickListener(this, item));

            totalprice = totalprice + item.getAmount();
            productListLayout.addView(productView);
        }

        // The total is written only when the sum is positive. If every amount is 0, or the list is
        // empty, the total view keeps whatever text the layout gives it.
        if (totalprice > 0) {
            TextView tv_product_list_totalprice = (TextView) lh
                    .findChild(R.id.tv_product_list_totalprice);
            tv_product_list_totalprice.setText(MessageFormat.format(
                    getString(R.string.order_main_price), TextFormat.formatMoney(totalprice)));
        }

        View supplier = (View) lh.findChild(R.id.rl_supplier);
        supplier.setVisibility(View.GONE);
        TextView tv_purchaseorrderdate_title = (TextView) lh
                .findChild(R.id.tv_purchaseorrderdate_title);
        // The layout's purchase-date row is reused to show the outbound date, formatted as
        // year-month-day without time.
        tv_purchaseorrderdate_title.setText("出库日期");
        ((TextView) lh.findChild(R.id.tv_purchaseorrderdate))
                .setText(DateUtils.formatDate(details.getOutDate(), "yyyy-MM-dd"));

        // outType selects the type label and which of the address and use-person rows appear in
        // the branch below.
        int outType = details.getOutType();
        TextView tv_type = (TextView) lh.findChild(R.id.tv_type);
        ((TextView) lh.findChild(R.id.tv_type_title)).setText("出库类型");

        // 订单编号、出库时间、出库类型
        // 收起
        View infobtn = (View) lh.findChild(R.id.rl_info_btn);
        // Tapping the info header row toggles infoLayout. The arrow view infoButton itself is not
        // a click target.
        infobtn.setOnClickListener(this);
        infoButton = (View) lh.findChild(R.id.iv_info_btn);
        infoLayout = (LinearLayout) lh.findChild(R.id.rl_order_main_info_info);

        TextView tv_out_reason = (TextView) lh.findChild(R.id.tv_out_reason);
        tv_out_reason.setVisibility(View.VISIBLE);
        // Null or empty text is replaced by "" before formatting, because MessageFormat would
        // otherwise print the word "null" into the label.
        tv_out_reason.setText(Html.fromHtml(MessageFormat.format(
                getString(R.string.warehouse_out_reason),
                StringUtils.isNullOrEmpty(details.getOutReason()) ? ""
                        : details.getOutReason())));
        TextView tv_enter_adress = (TextView) lh.findChild(R.id.tv_enter_adress);

        TextView tv_out_useperson = (TextView) lh.findChild(R.id.tv_out_useperson);
        // 0-内部领用； 2-销售出库； 3-退货出库； 4-其它出库； 其余-盘点出库
        if (outType == 0) {
            tv_type.setText("内部领用");
            tv_enter_adress
                    .setText(Html.fromHtml(MessageFormat.format(
                            getString(R.string.warehouse_out_usedepartment),
                            StringUtils.isNullOrEmpty(details.getUseDepartment()) ? ""
                                    : details.getUseDepartment())));
            tv_out_useperson.setVisibility(View.VISIBLE);
            tv_out_useperson
                    .setText(Html.fromHtml(MessageFormat.format(
                            getString(R.string.warehouse_out_usedeperson),
                            StringUtils.isNullOrEmpty(details.getUsePerson()) ? ""
                                    : details.getUsePerson())));
        } else if (2 == outType) {
            tv_enter_adress
                    .setText(Html.fromHtml(MessageFormat.format(
                            getString(R.string.warehouse_out_customer),
                            StringUtils.isNullOrEmpty(details.getCustomerName()) ? ""
                                    : details.getCustomerName())));
            tv_type.setText("销售出库");
        } else if (3 == outType) {
            tv_type.setText("退货出库");
            tv_enter_adress
                    .setText(Html.fromHtml(MessageFormat.format(
                            getString(R.string.warehouse_out_supplier),
                            StringUtils.isNullOrEmpty(details.getSupplierName()) ? ""
                                    : details.getSupplierName())));
        } else if (4 == outType) {
            tv_type.setText("其它出库");
            tv_enter_adress
                    .setText(Html.fromHtml(MessageFormat.format(
                            getString(R.string.warehouse_out_usedepartment),
                            StringUtils.isNullOrEmpty(details.getUseDepartment()) ? ""
                                    : details.getUseDepartment())));
            tv_out_useperson.setVisibility(View.VISIBLE);
            tv_out_useperson
                    .setText(Html.fromHtml(MessageFormat.format(
                            getString(R.string.warehouse_out_usedeperson),
                            StringUtils.isNullOrEmpty(details.getUsePerson()) ? ""
                                    : details.getUsePerson())));
        } else {
            // For the fallback type, both the use-person and the address rows are hidden, so only
            // the type, reason, project and remarks remain.
            tv_type.setText("盘点出库");
            tv_out_useperson.setVisibility(View.GONE);
            tv_enter_adress.setVisibility(View.GONE);
        }

        TextView tv_project = (TextView) lh.findChild(R.id.tv_project);
        tv_project.setText(Html
                .fromHtml(MessageFormat
                        .format(getString(R.string.warehouse_enter_main_project),
                                StringUtils.isNullOrEmpty(details.getProjectName()) ? ""
                                        : details.getProjectName())));
        TextView tv_instruction = (TextView) lh.findChild(R.id.tv_instruction);
        tv_instruction
                .setText(Html.fromHtml(MessageFormat
                        .format(getString(R.string.warehouse_out_main_instruction),
                                StringUtils.isNullOrEmpty(details.getRemarks()) ? ""
                                        : details.getRemarks())));

        // 我方信息
        View ourbtn = (View) lh.findChild(R.id.rl_our_btn);
        // The "our side" panel follows the same toggle pattern as the info panel, using ourButton
        // and ourInfoView.
        ourbtn.setOnClickListener(this);
        ourButton = (View) lh.findChild(R.id.iv_order_main_our_btn);
        ourInfoView = (View) lh.findChild(R.id.rl_order_main_our_info);

        TextView tv_order_main_supplier_name = (TextView) lh
                .findChild(R.id.tv_order_main_our_name);
        tv_order_main_supplier_name
                .setText(Html.fromHtml(MessageFormat.format(
                        getString(R.string.warehouse_enter_main_our_name),
                        details.getOurName())));
        // 联系人
        TextView tv_order_main_supplier_contactername = (TextView) lh
                .findChild(R.id.tv_order_main_our_contactername);
        tv_order_main_supplier_contactername
                .setText(Html.fromHtml(MessageFormat.format(
                        getString(R.string.warehouse_enter_main_our_contacterame),
                        details.getOurContacterName())));
        // 电话,手机
        TextView tv_order_main_supplier_tel = (TextView) lh
                .findChild(R.id.tv_order_main_our_tel);
        // The phone number is joined as "country-number" only when both parts exist. For example,
        // "86" and "5551234" give "86-5551234". A number without a country code is used as is. If
        // the number is missing, tel is "" even when a country code is present.
        String tel = StringUtils.isNullOrEmpty(details.getOurTelNo()) ? ""
                : StringUtils.isNullOrEmpty(details.getOurTelCountryNo()) ? details
                .getOurTelNo() : details
                .getOurTelCountryNo() + "-"
                + details.getOurTelNo();
        // When both tel and mobile are present, the two-value template is used. When only tel is
        // present, the one-value template gets tel. Otherwise the one-value template gets the
        // mobile, which may itself be empty.
        tv_order_main_supplier_tel.setText(Html.fromHtml(!StringUtils
                .isNullOrEmpty(tel)
                && !StringUtils.isNullOrEmpty(details.getOurMobie()) ? MessageFormat
                .format(getString(R.string.order_main_supplier_tel2), tel,
                        details.getOurMobie())

                : (!StringUtils.isNullOrEmpty(tel) ? MessageFormat.format(
                getString(R.string.order_main_supplier_tel1), tel)
                : MessageFormat.format(
                getString(R.string.order_main_supplier_tel1),
                details.getOurMobie()))));

        // 传真
        TextView tv_order_main_supplier_fax = (TextView) lh
                .findChild(R.id.tv_order_main_our_fax);
        // The fax is built with the same country-prefix rule as tel. An empty fax still fills the
        // template, leaving just its label.
        String fax = StringUtils.isNullOrEmpty(details.getOurFaxNo()) ? ""
                : StringUtils.isNullOrEmpty(details.getOurFaxCountryNo()) ? details
                .getOurFaxNo() : details
                .getOurFaxCountryNo() + "-"
                + details.getOurFaxNo();
        tv_order_main_supplier_fax.setText(Html.fromHtml(MessageFormat.format(
                getString(R.string.order_main_supplier_fax), fax)));
        // email
        TextView tv_order_main_supplier_mail = (TextView) lh
                .findChild(R.id.tv_order_main_our_mail);
        tv_order_main_supplier_mail.setText(Html.fromHtml(MessageFormat.format(
                getString(R.string.order_main_supplier_mail),
                details.getOurEmail())));
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. Only the back button and the two header rows have
        // this fragment registered as their listener in initSections.
        switch (v.getId()) {
            case R.id.btn_actionbar_back:
                getActivity().finish();
                break;
            case R.id.iv_order_main_call:
                App.makeCall(getActivity(), phoneNumber);
                break;
            case R.id.rl_info_btn:
                // Flips the panel between VISIBLE and GONE. The arrow is then enabled exactly when
                // the panel ended up collapsed, so a visible panel makes it disabled and a hidden
                // panel makes it enabled.
                infoLayout
                        .setVisibility(infoLayout.getVisibility() == View.VISIBLE ? View.GONE
                                : View.VISIBLE);
                infoButton
                        .setEnabled(infoLayout.getVisibility() == View.GONE ? true
                                : false);
                break;
            case R.id.rl_our_btn:
                // Same toggle as the info panel: ourButton is enabled only when ourInfoView is
                // GONE after the flip.
                ourInfoView
                        .setVisibility(ourInfoView.getVisibility() == View.VISIBLE ? View.GONE
                                : View.VISIBLE);
                ourButton
                        .setEnabled(ourInfoView.getVisibility() == View.GONE ? true
                                : false);
                break;
        }
    }
}
