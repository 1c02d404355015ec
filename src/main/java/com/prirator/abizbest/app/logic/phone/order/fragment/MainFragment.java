/*
 * Builds an order detail page in initSections. It loads one order through the Api's order database
 * interface, using the "id" string extra of the hosting activity's intent. It then fills the state
 * image, bill number, sync time, product rows with a running total, the supplier section, the
 * extra-info section with custom attributes, and the own-party section. Each product row gets an
 * OrderProductClickListener that opens that product's detail screen. onClick handles back, dialing
 * and the three collapsible sections. The fields onClick uses are set only in initSections, so
 * that method must run before any click arrives.
 */
package com.prirator.abizbest.app.logic.phone.order.fragment;

import android.text.Html;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirator.abizbest.api.Api;
import com.prirator.abizbest.app.SessionManager;
import com.prirator.abizbest.app.data.home.MyAttrItem;
import com.prirator.abizbest.app.data.order.OrderItem;
import com.prirator.abizbest.app.data.order.OrderProductItem;
import com.prirator.abizbest.app.logic.LayoutHelper;
import com.prirator.abizbest.app.logic.LogicFragment;
import com.prirator.abizbest.app.moblie.R;
import com.prirator.abizbest.common.TextFormat;
import com.prirator.support.v1.app.App;
import com.prirator.support.v1.util.DateUtils;
import com.prirator.support.v1.util.StringUtils;
import com.squareup.picasso.Picasso;

import java.text.MessageFormat;
import java.util.List;

public class MainFragment extends LogicFragment implements View.OnClickListener {

  private ImageButton backButton;

  private TextView titleView;

  /**
   * Each arrow view is paired with an info view. onClick keeps the arrow enabled while its info
   * view is hidden and disabled while it is shown.
   */
  private View supplierButton, supplierInfoView, ourButton, ourInfoView, infoButton;

  private LinearLayout attrLayout;

  /**
   * Read by every section without null checks, so the lookup in initSections must return an order.
   */
  private OrderItem order;

  /**
   * Number the call button dials. It is fixed from supplier data only and is empty when the
   * supplier has neither a mobile nor a landline.
   */
  private String callNumber;

  @Override
  public void initSections() {
    LayoutHelper actionBar = getActionBar();
    LayoutHelper body = getBody();
    actionBar.inflateChild(R.layout.actionbar_common);
    backButton = (ImageButton) actionBar.findChild(R.id.btn_actionbar_back);
    backButton.setOnClickListener(this);
    titleView = (TextView) actionBar.findChild(R.id.tv_actionbar_title);
    titleView.setText(R.string.order_main_title);

    body.inflateChild(R.layout.fragment_order_main);

    //订单详情
    String orderCode = getActivity().getIntent().getStringExtra("id");
    // The order key is the string extra "id", whereas the product screen later receives the
    // product item's id as "orderCode".
    order = Api.getInstance().createDbApi(Api.OrderManagerApi.class).getDetails(orderCode);

    ImageView orderStateImageView = (ImageView) body.findChild(R.id.iv_order_main_state);
    // States 0 and 1 have their own images. Any other value, including negative ones, shows the
    // third image.
    if (order.getState() == 0) {
      Picasso.with(getActivity()).load(R.drawable.order_state_0).into(orderStateImageView);
    } else if (order.getState() == 1) {
      Picasso.with(getActivity()).load(R.drawable.order_state_1).into(orderStateImageView);
    } else {
      Picasso.with(getActivity()).load(R.drawable.order_state_2).into(orderStateImageView);
    }

    TextView billNoTV = (TextView) body.findChild(R.id.tv_order_main_billNo);
    billNoTV.setText(order.getDisplayBillNo());
    TextView synctimeTV = (TextView) body.findChild(R.id.tv_order_main_synctime);
    // Shows the session's last sync time, not a time taken from the order.
    synctimeTV.setText(MessageFormat.format(getString(R.string.order_main_synctime),
        DateUtils.formatDate(SessionManager.INSTANCE.getSession().getLastSyncDate(), "yyyy-MM-dd HH:mm:ss")));

    TextView tv;
    //产品
    LinearLayout productLayout =
        (LinearLayout) body.findChild(R.id.ll_order_main_product_list);
    // Accumulates each row's net amount with the same formula the row displays, so the total
    // equals the sum of the shown row amounts.
    double totalprice = 0;
    for (OrderProductItem orderProduct : order.getProducts()) {
      // Passing false for attachToRoot applies the list's layout params without attaching the row;
      // addView at the end of the loop attaches it.
      View productItem =
          getInflater().inflate(R.layout.adapter_order_product_item, productLayout, false);
      tv = (TextView) productItem.findViewById(R.id.tv_order_main_totalprice);
      // Row net amount is quantity × unit price − discount. For example, 3 × 10.0 − 2.0 = 28.0.
      tv.setText(MessageFormat.format(getString(R.string.order_main_price), TextFormat.formatMoney(
          orderProduct.getQuantity() * orderProduct.getUnitPrice() - orderProduct
              .getDiscountAmount())));
      tv =
          (TextView) productItem.findViewById(R.id.tv_order_main_product_name);
      tv.setText(orderProduct.getProductName());
      tv =
          (TextView) productItem.findViewById(R.id.tv_order_main_unitprice);
      // The inner format produces the price text, and the outer template wraps it before HTML
      // parsing.
      tv.setText(Html.fromHtml(MessageFormat.format(
          getString(R.string.order_main_product_unitprice),
          MessageFormat.format(getString(R.string.order_main_price),
              TextFormat.formatMoney(orderProduct.getUnitPrice())))));
      tv = (TextView) productItem.findViewById(R.id.tv_order_main_quantity);
      tv.setText(Html.fromHtml(MessageFormat.format(
          getString(R.string.order_main_product_quantity), (double) orderProduct.getQuantity(),
          orderProduct.getUnit())));
      tv =
          (TextView) productItem.findViewById(R.id.tv_order_main_product_count);
      // Undelivered quantity is ordered minus delivered. For example, 10 ordered and 4 delivered
      // shows 6.
      tv.setText(Html.fromHtml(MessageFormat.format(
          getString(R.string.order_main_product_quantity_unreviced), (double) (orderProduct
          .getQuantity() - orderProduct.getQuantityDelivered()), orderProduct.getUnit())));
      productItem.setOnClickListener(new OrderProductClickListener(this, orderProduct));
      totalprice +=
          orderProduct.getUnitPrice() * orderProduct.getQuantity() - orderProduct
              .getDiscountAmount();
      productLayout.addView(productItem);
    }
    // At zero or below, for example with an empty product list, the total view keeps the text from
    // its layout.
    if (totalprice > 0) {
      tv = (TextView) body.findChild(R.id.tv_order_main_product_list_totalprice);
      tv.setText(
          MessageFormat.format(getString(R.string.order_main_price), TextFormat.formatMoney(totalprice)));
    }

    //订单供应商信息
    ((View) body.findChild(R.id.rl_order_main_supplier_btn)).setOnClickListener(this);
    // Clicks are registered on the whole header row, and onClick reacts to that row's id. This
    // arrow view only has its enabled state toggled.
    supplierButton = (View) body.findChild(R.id.iv_order_main_supplier_btn);
    supplierInfoView = (View) body.findChild(R.id.rl_order_main_supplier_info);

    ImageButton callButton = (ImageButton) body.findChild(R.id.iv_order_main_call);
    callButton.setOnClickListener(this);
    tv = (TextView) body.findChild(R.id.tv_order_main_supplier_name);
    tv.setText(order.getSupplierName());
    tv = (TextView) body.findChild(R.id.tv_order_main_supplier_contactername);
    tv.setText(Html.fromHtml(MessageFormat.format(getString(R.string.order_main_supplier_name),
        StringUtils.isNullOrEmpty(order.getSupplierContacterName()) ? "" : order
            .getSupplierContacterName())));
    tv = (TextView) body.findChild(R.id.tv_order_main_supplier_tel);
    // The landline is empty when there is no number. With a country code it is joined with a dash,
    // so 86 and 12345678 give 86-12345678. Without a country code it is the bare number.
    String tel = "";
    if (!StringUtils.isNullOrEmpty(order.getSupplierTelNo())) {
      if (StringUtils.isNullOrEmpty(order.getSupplierTelCountryNo())) {
        tel = order.getSupplierTelNo();
      } else {
        tel = order.getSupplierTelCountryNo() + "-" + order.getSupplierTelNo();
      }
    }
    // Dial priority is the supplier mobile, then the landline, then empty. An empty result
    // disables the call button on the next line.
    callNumber = (!StringUtils.isNullOrEmpty(order.getSupplierMobie())) ? order.getSupplierMobie()
        : (!StringUtils.isNullOrEmpty(tel)) ? tel : "";
    callButton.setEnabled(!StringUtils.isNullOrEmpty(callNumber));
    String textShow = "";
    // When both numbers exist, the two-slot template shows both. Otherwise the one-slot template
    // shows whichever number exists, or an empty string.
    if (!StringUtils.isNullOrEmpty(tel) && !StringUtils.isNullOrEmpty(order.getSupplierMobie())) {
      textShow = MessageFormat.format(getString(R.string.order_main_supplier_tel2), tel,
          order.getSupplierMobie());
    } else if (!StringUtils.isNullOrEmpty(tel)) {
      textShow = MessageFormat.format(getString(R.string.order_main_supplier_tel1), tel);
    } else {
      textShow = MessageFormat.format(getString(R.string.order_main_supplier_tel1),
          StringUtils.isNullOrEmpty(order.getSupplierMobie()) ? "" : order.getSupplierMobie());
    }
    tv.setText(Html.fromHtml(textShow));
    tv = (TextView) body.findChild(R.id.tv_order_main_supplier_fax);
    String faxNo = "";
    // The fax follows the same rule as the landline: empty without a number, otherwise prefixed
    // with "country-" only when a country code is present.
    if (StringUtils.isNullOrEmpty(order.getSupplierFaxNo())) {
      faxNo = "";
    } else if (!StringUtils.isNullOrEmpty(order.getSupplierFaxCountryNo())) {
      faxNo = order.getSupplierFaxCountryNo() + "-" + order.getSupplierFaxNo();
    } else {
      faxNo = order.getSupplierFaxNo();
    }
    textShow = MessageFormat.format(getString(R.string.order_main_supplier_fax), faxNo);
    tv.setText(Html.fromHtml(textShow));
    tv = (TextView) body.findChild(R.id.tv_order_main_supplier_mail);
    textShow = MessageFormat.format(getString(R.string.order_main_supplier_mail),
        StringUtils.isNullOrEmpty(order.getSupplierEmail()) ? "" : order.getSupplierEmail());
    tv.setText(Html.fromHtml(textShow));
    tv = (TextView) body.findChild(R.id.tv_order_main_purchaseorrderdate);
    // Dates use a date-only pattern, while the sync time above also shows the time of day.
    tv.setText(DateUtils.formatDate(order.getPurchaseOrderDate(), "yyyy-MM-dd"));

    tv = (TextView) body.findChild(R.id.tv_order_main_deliverydeadlinedate);
    tv.setText(DateUtils.formatDate(order.getDeliveryDeadlineDate(), "yyyy-MM-dd"));

    //更多信息
    ((View) body.findChild(R.id.rl_order_main_info_btn)).setOnClickListener(this);
    infoButton = (View) body.findChild(R.id.iv_order_main_info_btn);
    // This layout is both the collapsible extra-info section and the container the custom
    // attribute views are inserted into below.
    attrLayout = (LinearLayout) body.findChild(R.id.rl_order_main_info_info);
    tv = (TextView) body.findChild(R.id.tv_order_main_deliverymode);
    tv.setText(Html.fromHtml(MessageFormat.format(getString(R.string.order_main_deliverymode),
        StringUtils.isNullOrEmpty(order.getDeliveryMode()) ? "" : order.getDeliveryMode())));
    tv = (TextView) body.findChild(R.id.tv_order_main_paymentmode);
    tv.setText(Html.fromHtml(MessageFormat.format(getString(R.string.order_main_paymentmode),
        StringUtils.isNullOrEmpty(order.getPaymentMode()) ? "" : order.getPaymentMode())));
    tv = (TextView) body.findChild(R.id.tv_order_main_deliveryaddress);
    String address = "";
    // Province and city are joined with no separator and shown once when they are equal. For
    // example, a province and city with the same name appear a single time, while different names
    // are concatenated.
    if (!StringUtils.isNullOrEmpty(order.getDeliveryProvinceText()) && !StringUtils
        .isNullOrEmpty(order.getDeliveryCityText())) {
      if (order.getDeliveryProvinceText().equals(order.getDeliveryCityText())) {
        address = order.getDeliveryProvinceText();
      } else {
        address = order.getDeliveryProvinceText() + order.getDeliveryCityText();
      }
    } else if (!StringUtils.isNullOrEmpty(order.getDeliveryProvinceText())) {
      address = order.getDeliveryProvinceText();
    } else if (!StringUtils.isNullOrEmpty(order.getDeliveryCityText())) {
      address = order.getDeliveryCityText();
    }

    tv.setText(Html.fromHtml(MessageFormat.format(getString(R.string.order_main_deliveryaddress),
        address,
        (StringUtils.isNullOrEmpty(order.getDeliveryAddress())) ? "" : order.getDeliveryAddress())));

    tv = (TextView) body.findChild(R.id.tv_order_main_isinvoced);
    // The two literal strings are shown directly for the invoiced flag.
    tv.setText(Html.fromHtml(MessageFormat
        .format(getString(R.string.order_main_isinvoced), order.isInvoced() ? "是" : "否")));
    // Invoice type and tax rate are shown only for invoiced orders; otherwise both views are
    // removed from layout with GONE.
    if (order.isInvoced()) {
      tv = (TextView) body.findChild(R.id.tv_order_main_invoicetype);
      tv.setText(Html.fromHtml(MessageFormat.format(getString(R.string.order_main_invoicetype),
          StringUtils.isNullOrEmpty(order.getInvoiceType()) ? "" : order.getInvoiceType())));
      tv = (TextView) body.findChild(R.id.tv_order_main_taxrate);
      tv.setText(Html.fromHtml(
          MessageFormat.format(getString(R.string.order_main_taxrate), order.getTaxRate())));
    } else {
      tv = (TextView) body.findChild(R.id.tv_order_main_invoicetype);
      tv.setVisibility(View.GONE);
      tv = (TextView) body.findChild(R.id.tv_order_main_taxrate);
      tv.setVisibility(View.GONE);
    }

    tv = (TextView) body.findChild(R.id.tv_order_main_paymentconvention);
    tv.setText(Html.fromHtml(MessageFormat.format(getString(R.string.order_main_paymentconvention),
        StringUtils.isNullOrEmpty(order.getPaymentConvention()) ? "" : order.getPaymentConvention()))
    );

    tv = (TextView) body.findChild(R.id.tv_order_main_contractno);
    tv.setText(Html.fromHtml(MessageFormat.format(getString(R.string.order_main_contractno),
        StringUtils.isNullOrEmpty(order.getContractNo()) ? "" : order.getContractNo())));

    tv = (TextView) body.findChild(R.id.tv_order_main_project_name);
    tv.setText(Html.fromHtml(MessageFormat.format(getString(R.string.order_main_project_name),
        StringUtils.isNullOrEmpty(order.getProjectName()) ? "" : order.getProjectName())));

    //查询属性配置表
    List<MyAttrItem> myAttrItems = Api.getInstance().createDbApi(Api.CommonApi.class).getMyAttrs(
        "OrderBillCustomPropInfo");

    // Definitions with empty text are skipped. A code other than propertyValue1 to propertyValue3
    // still adds a TextView, but that view has no text.
    for (MyAttrItem item : myAttrItems) {
      if (!StringUtils.isNullOrEmpty(item.getText())) {
        tv = new TextView(getActivity());
        LinearLayout.LayoutParams lytpMM = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // The vertical margins are 5dp converted to pixels for the current screen density.
        lytpMM.setMargins(0, App.current().dip2px(5), 0, App.current().dip2px(5));
        tv.setLayoutParams(lytpMM);
        if (item.getCode().equals("propertyValue1")) {
          tv.setText(Html.fromHtml(MessageFormat.format(getString(R.string.order_main_myattr), item.getText(),
              StringUtils.isNullOrEmpty(order.getPropertyValue1()) ? "" : order.getPropertyValue1())));
        } else if (item.getCode().equals("propertyValue2")) {
          tv.setText(Html.fromHtml(MessageFormat.format(getString(R.string.order_main_myattr), item.getText(),
              StringUtils.isNullOrEmpty(order.getPropertyValue2()) ? "" : order.getPropertyValue2())));
        } else if (item.getCode().equals("propertyValue3")) {
          tv.setText(Html.fromHtml(MessageFormat.format(getString(R.string.order_main_myattr), item.getText(),
              StringUtils.isNullOrEmpty(order.getPropertyValue3()) ? "" : order.getPropertyValue3())));
        }
        // Each view is inserted before the layout's last child, so that existing last child stays
        // at the end and attributes keep their query order above it.
        attrLayout.addView(tv, attrLayout.getChildCount() - 1);
      }
    }
    tv = (TextView) body.findChild(R.id.tv_order_main_contractterms);
    // Html.fromHtml collapses raw line breaks, so the contract terms' CRLF pairs become <br/> tags
    // to keep their lines.
    tv.setText(Html.fromHtml(MessageFormat.format(getString(R.string.order_main_contractterms),
        StringUtils.isNullOrEmpty(order.getContractTerms()) ? "" : order.getContractTerms()
            .replace("\r\n", "<br/>"))));

    tv = (TextView) body.findChild(R.id.tv_order_main_issendpost);
    // Literal strings show the posted flag; the fax and email flags below use a second pair of
    // literals.
    tv.setText(order.isSendPost() ? "已邮寄" : "未邮寄");

    tv = (TextView) body.findChild(R.id.tv_order_main_issendfax);
    tv.setText(order.isSendFax() ? "已发送" : "未发送");

    tv = (TextView) body.findChild(R.id.tv_order_main_issendemail);
    tv.setText(order.isSendEmail() ? "已发送" : "未发送");

    //己方信息
    ((View) body.findChild(R.id.rl_order_main_our_btn)).setOnClickListener(this);
    ourButton = (View) body.findChild(R.id.iv_order_main_our_btn);
    ourInfoView = (View) body.findChild(R.id.rl_order_main_our_info);

    tv = (TextView) body.findChild(R.id.tv_order_main_our_name);
    tv.setText(order.getOurName());

    tv = (TextView) body.findChild(R.id.tv_order_main_our_contactername);
    tv.setText(Html.fromHtml(MessageFormat.format(getString(R.string.order_main_supplier_name),
        order.getOurContacterName())));

    tv = (TextView) body.findChild(R.id.tv_order_main_our_tel);
    // tel and textShow are reused from the supplier section. callNumber was fixed earlier, so
    // own-party numbers are never dialed.
    tel = "";
    if (StringUtils.isNullOrEmpty(order.getOurTelNo())) {
      tel = "";
    } else if (StringUtils.isNullOrEmpty(order.getOurTelCountryNo())) {
      tel = order.getOurTelNo();
    } else {
      tel = order.getOurTelCountryNo() + "-" + order.getOurTelNo();
    }
    textShow = "";
    // This follows the same two-slot or one-slot choice as the supplier phone, but passes the own
    // mobile without an empty check.
    if (!StringUtils.isNullOrEmpty(tel) && !StringUtils.isNullOrEmpty(order.getOurMobie())) {
      textShow =
          MessageFormat.format(getString(R.string.order_main_supplier_tel2), tel, order.getOurMobie());
    } else if (!StringUtils.isNullOrEmpty(tel)) {
      textShow = MessageFormat.format(getString(R.string.order_main_supplier_tel1), tel);
    } else {
      textShow =
          MessageFormat.format(getString(R.string.order_main_supplier_tel1), order.getOurMobie());
    }
    tv.setText(Html.fromHtml(textShow));

    tv = (TextView) body.findChild(R.id.tv_order_main_our_fax);
    faxNo = "";
    if (StringUtils.isNullOrEmpty(order.getOurFaxNo())) {
      faxNo = "";
    } else if (!StringUtils.isNullOrEmpty(order.getOurFaxCountryNo())) {
      faxNo = order.getOurFaxCountryNo() + "-" + order.getOurFaxNo();
    } else {
      faxNo = order.getOurFaxNo();
    }
    textShow = MessageFormat.format(getString(R.string.order_main_supplier_fax), faxNo);
    tv.setText(Html.fromHtml(textShow));

    tv = (TextView) body.findChild(R.id.tv_order_main_our_mail);
    textShow = MessageFormat.format(getString(R.string.order_main_supplier_mail), order.getOurEmail());
    tv.setText(Html.fromHtml(textShow));
  }

  @Override
  public void onClick(View v) {
    // Cases match view ids: the back button, the call button, and the three header rows registered
    // in initSections.
    switch (v.getId()) {
      case R.id.btn_actionbar_back:
        getActivity().onBackPressed();
        break;
      case R.id.iv_order_main_call:
        // When callNumber is empty this button was disabled in initSections, so the click normally
        // comes only with a number set.
        App.makeCall(getActivity(), callNumber);
        break;
      case R.id.rl_order_main_supplier_btn:
        // Flips the info view between VISIBLE and GONE. The arrow is then enabled only while the
        // info is hidden. The two other sections below behave the same way.
        supplierInfoView
            .setVisibility((supplierInfoView.getVisibility() == View.VISIBLE) ? View.GONE
                : View.VISIBLE);
        supplierButton.setEnabled(supplierInfoView.getVisibility() == View.GONE);
        break;
      case R.id.rl_order_main_info_btn:
        attrLayout
            .setVisibility((attrLayout.getVisibility() == View.VISIBLE) ? View.GONE : View.VISIBLE);
        infoButton.setEnabled(attrLayout.getVisibility() == View.GONE);
        break;
      case R.id.rl_order_main_our_btn:
        ourInfoView
            .setVisibility((ourInfoView.getVisibility() == View.VISIBLE) ? View.GONE : View.VISIBLE);
        ourButton.setEnabled(ourInfoView.getVisibility() == View.GONE ? true : false);
        break;
    }
  }

}
