/*
 * Shows one stock-check record as read-only detail. The record is taken from the hosting
 * WarehouseTrackingMainActivity instead of from a query. onActionBarReady sets up the back button
 * and title, and onBodyReady fills the state, sync time, one row per product, add date, note and
 * the "our side" contact panel. Each product row shows an icon chosen by comparing the system
 * count with the counted actual quantity. onClick finishes the activity or toggles the contact
 * panel whose views onBodyReady stored.
 */
package com.prirator.abizbest.app.logic.phone.inventory.fragment;

import android.text.Html;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirator.abizbest.app.SessionManager;
import com.prirator.abizbest.app.data.inventory.WarehouseTrackingItem;
import com.prirator.abizbest.app.data.inventory.WarehouseTrackingProductItem;
import com.prirator.abizbest.app.logic.LayoutHelper;
import com.prirator.abizbest.app.logic.LogicFragment;
import com.prirator.abizbest.app.logic.phone.inventory.activity.WarehouseTrackingMainActivity;
import com.prirator.abizbest.app.moblie.R;
import com.prirator.support.v1.util.DateUtils;
import com.prirator.support.v1.util.StringUtils;
import com.squareup.picasso.Picasso;

import java.text.MessageFormat;

public class WarehouseTrackingBasicInfoFragment extends LogicFragment implements View.OnClickListener {

    private ImageButton backButton;
    private TextView titleView;
    private View ourButton, ourInfoView;
    /**
     * The record shown on this screen. It is set in onBodyReady from the hosting activity and read
     * by every later binding.
     */
    private WarehouseTrackingItem trackingItem;

    /**
     * Fills the common action bar: the back button is bound to onClick and the title is set.
     */
    @Override
    protected void onActionBarReady(LayoutHelper ah) {

        ah.inflateChild(R.layout.actionbar_common);

        backButton = (ImageButton) ah.findChild(R.id.btn_actionbar_back);
        backButton.setOnClickListener(this);

        titleView = (TextView) ah.findChild(R.id.tv_actionbar_title);
        titleView.setText(R.string.warehouse_tracking_main_title);

    }

    @Override
    protected void onBodyReady(LayoutHelper lh) {

        lh.inflateChild(R.layout.fragment_warehouse_tracking_main);

        // Precondition: the fragment must be hosted by WarehouseTrackingMainActivity, or this cast
        // throws ClassCastException, and that activity must already hold a record.
        trackingItem = ((WarehouseTrackingMainActivity) getActivity()).getTrackingItem();
        TextView productListTitle = (TextView) lh.findChild(R.id.tv_product);
        productListTitle.setText(getActivity().getResources().getString(
                R.string.warehouse_tracking_product));

        ((TextView) lh.findChild(R.id.tv_billNo))
                .setText(trackingItem.getBillNo());

        TextView stateTextView = (TextView) lh.findChild(R.id.tv_order_main_state);
        int status = trackingItem.getStatus();
        // A status of 0 selects the state_0 text. Any other value, not only 1, selects state_1.
        stateTextView.setText(status == 0 ? Html.fromHtml(getString(R.string.home_main_inventory_tracking_state_0)) : Html.fromHtml(getString(R.string.home_main_inventory_tracking_state_1)));

        TextView synctimeTextView = (TextView) lh.findChild(R.id.tv_order_main_synctime);
        synctimeTextView.setText(MessageFormat.format(
                getString(R.string.order_main_synctime),
                DateUtils.formatDate(SessionManager.INSTANCE.getSession().getLastSyncDate(), "yyyy-MM-dd HH:mm:ss")));
        // 产品列表

        LinearLayout productListLayout = (LinearLayout) lh.findChild(R.id.ll_product_list);
        // One inflated row per product. Each row shows the system quantity and the actual
        // quantity, both with the unit, and opens that product when tapped.
        for (WarehouseTrackingProductItem product : trackingItem.getProducts()) {
            View productView = getInflater().inflate(R.layout.adapter_inventory_warehousetracking_item, productListLayout, false);

            ImageView statusImg = (ImageView) productView.findViewById(R.id.iv_tracking_img);
            // A null actual quantity means not yet counted and gets the tracking_1 icon.
            // Otherwise, equal counts give tracking_0, system below actual gives tracking_2, and
            // system above actual gives tracking_3. For example, system 5 and actual 7 show
            // tracking_2.
            if (product.getActualNum() == null) {
                Picasso.with(getActivity()).load(R.drawable.warehouse_tracking_1).into(statusImg);
            } else {
                // doubleValue is compared because == on the boxed values would compare object
                // identity rather than the numbers.
                if (product.getSystemNum().doubleValue() == product.getActualNum().doubleValue()) {
                    Picasso.with(getActivity()).load(R.drawable.warehouse_tracking_0).into(statusImg);
                } else if (product.getSystemNum() < product.getActualNum()) {
                    Picasso.with(getActivity()).load(R.drawable.warehouse_tracking_2).into(statusImg);
                } else if (product.getSystemNum() > product.getActualNum()) {
                    Picasso.with(getActivity()).load(R.drawable.warehouse_tracking_3).into(statusImg);
                }
            }

            TextView tvProductName = (TextView) productView.findViewById(R.id.tv_order_main_product_name);
            tvProductName.setText(product.getProdName());

            TextView systemNumTextView = (TextView) productView.findViewById(R.id.tv_order_main_unitprice);
            // The shared three-placeholder template takes a label, a number and a unit. The same
            // template is used for the actual-quantity view below, with a different label.
            systemNumTextView.setText(Html.fromHtml(MessageFormat.format(
                    getString(R.string.warehouse_tracking_main_textview_3p),
                    getString(R.string.warehouse_tracking_main_product_system_num),
                    product.getSystemNum(), product.getUnit())));

            TextView actualNumTextView = (TextView) productView.findViewById(R.id.tv_order_main_quantity);
            actualNumTextView.setText(Html.fromHtml(MessageFormat.format(
                    getString(R.string.warehouse_tracking_main_textview_3p),
                    getString(R.string.warehouse_tracking_main_product_real_num),
                    product.getActualNum(), product.getUnit())));

            // Each row's listener holds this fragment and its own product.
            productView.setOnClickListener(new ProductOpenClickListener(this, product));

            productListLayout.addView(productView);
        }

        // The record's add date, formatted as year-month-day, goes into the view whose id is
        // tv_supplier_name.
        TextView addDate = (TextView) lh.findChild(R.id.tv_supplier_name);
        addDate.setText(Html.fromHtml(MessageFormat.format(
                getString(R.string.warehouse_tracking_main_adddate),
                DateUtils.formatDate(trackingItem.getAddDate(), "yyyy-MM-dd"))));

        TextView checkNote = (TextView) lh.findChild(R.id.tv_info_remarks);
        // The two-placeholder template takes the label and the note; a null or empty note becomes
        // "" so MessageFormat does not print "null".
        checkNote.setText(Html.fromHtml(MessageFormat.format(
                getString(R.string.warehouse_tracking_main_textview_2p),
                getString(R.string.warehouse_tracking_main_checknote),
                StringUtils.isNullOrEmpty(trackingItem.getCheckNote()) ? "" : trackingItem.getCheckNote())));

        // 我方信息
        View ourbtn = (View) lh.findChild(R.id.rl_our_btn);
        ourbtn.setOnClickListener(this);
        ourButton = (View) lh.findChild(R.id.iv_order_main_our_btn);
        ourInfoView = (View) lh.findChild(R.id.rl_order_main_our_info);

        TextView companyName = (TextView) lh.findChild(R.id.tv_order_main_our_name);
        // The company name and the check operator fill the name and contact rows of the "our side"
        // panel.
        companyName.setText(Html.fromHtml(MessageFormat.format(
                getString(R.string.warehouse_enter_main_our_name),
                trackingItem.getCompanyName())));
        // 联系人
        TextView tv_order_main_supplier_contactername = (TextView) lh
                .findChild(R.id.tv_order_main_our_contactername);
        tv_order_main_supplier_contactername
                .setText(Html.fromHtml(MessageFormat.format(
                        getString(R.string.warehouse_enter_main_our_contacterame),
                        trackingItem.getCheckOperator())));
        // 电话,手机
        TextView tv_order_main_supplier_tel = (TextView) lh
                .findChild(R.id.tv_order_main_our_tel);
        // The number is joined as "country-number" only when both parts are present. For example,
        // "86" and "5551234" give "86-5551234". A missing number yields "" regardless of the
        // country code.
        String tel = StringUtils.isNullOrEmpty(trackingItem.getPhoneTelNo()) ? ""
                : StringUtils.isNullOrEmpty(trackingItem
                .getPhoneTelCountryNo()) ? trackingItem
                .getPhoneTelNo() : trackingItem
                .getPhoneTelCountryNo()
                + "-"
                + trackingItem.getPhoneTelNo();
        // Tel and mobile together use the two-value template. Tel alone uses the one-value
        // template. Otherwise the one-value template gets the mobile.
        tv_order_main_supplier_tel.setText(Html.fromHtml(!StringUtils
                .isNullOrEmpty(tel)
                && !StringUtils.isNullOrEmpty(trackingItem
                .getMobie()) ? MessageFormat
                .format(getString(R.string.order_main_supplier_tel2),
                        tel, trackingItem.getMobie()) :

                !StringUtils.isNullOrEmpty(tel) ? MessageFormat
                        .format(
                                getString(R.string.order_main_supplier_tel1),
                                tel)
                        : MessageFormat.format(
                        getString(R.string.order_main_supplier_tel1),
                        trackingItem.getMobie())));

        // 传真
        TextView tv_order_main_supplier_fax = (TextView) lh
                .findChild(R.id.tv_order_main_our_fax);
        // The fax uses the same country-prefix rule as the phone number, and an empty result still
        // fills the fax template.
        String fax = StringUtils.isNullOrEmpty(trackingItem.getFaxNo()) ? ""
                : StringUtils
                .isNullOrEmpty(trackingItem.getFaxCountryNo()) ? trackingItem
                .getFaxNo()
                : trackingItem.getFaxCountryNo()
                + "-"
                + trackingItem.getFaxNo();
        tv_order_main_supplier_fax.setText(Html.fromHtml(MessageFormat
                .format(
                        getString(R.string.order_main_supplier_fax), fax)));
        // email
        TextView tv_order_main_supplier_mail = (TextView) lh
                .findChild(R.id.tv_order_main_our_mail);
        tv_order_main_supplier_mail.setText(Html.fromHtml(MessageFormat
                .format(
                        getString(R.string.order_main_supplier_mail),
                        trackingItem.getEmail())));
    }

    @Override
    public void onClick(View v) {
        // Only the back button and the contact header row are registered to this listener.
        switch (v.getId()) {
            case R.id.btn_actionbar_back:
                getActivity().finish();
                break;
            case R.id.rl_our_btn:
                ourInfoView.setVisibility(ourInfoView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                // After the flip, the arrow is enabled exactly when the panel is GONE. Tapping a
                // visible panel hides it and enables the arrow.
                ourButton.setEnabled(ourInfoView.getVisibility() == View.GONE ? true : false);
                break;
        }
    }
}
