/*
 * Holds one full order row, read through a view that selects each order column under its own name
 * from order_ and keeps only rows whose isDeleted is 0. Each @Column field takes the value of the
 * alias with the same name, and id is the primary key. The products list is not part of the query,
 * so it stays null until a caller sets it. Apart from that the class is plain getters and setters
 * with no checks, defaults or derived values: whatever a setter receives is what the matching
 * getter returns.
 */
package com.prirator.abizbest.app.data.order;

import com.prirator.support.v1.database.annotations.Column;
import com.prirator.support.v1.database.annotations.PrimaryKey;
import com.prirator.support.v1.database.annotations.View;

import java.util.Date;
import java.util.List;

/**
 * 订单实体
 */
@View(query = "select " +
        "a.contractTerms as contractTerms," +
        " a.id as id, " +
        "a.billNo as billNo, " +
        "a.displayBillNo as displayBillNo, " +
        "a.supplierName as supplierName, " +
        "a.supplierContacterName as supplierContacterName, " +
        "a.supplierTelCountryNo as supplierTelCountryNo, " +
        "a.supplierTelNo as supplierTelNo, " +
        "a.supplierMobie as supplierMobie, " +
        "a.supplierFaxCountryNo as supplierFaxCountryNo, " +
        "a.supplierFaxNo as supplierFaxNo," +
        "a.supplierEmail as supplierEmail," +
        "a.deliveryDeadlineDate as deliveryDeadlineDate, " +
        "a.purchaseOrderDate as purchaseOrderDate," +
        "a.deliveryMode as deliveryMode, " +
        "a.paymentMode as paymentMode, " +
        "a.deliveryAddress as deliveryAddress, " +
        "a.deliveryProvinceText as deliveryProvinceText, " +
        "a.deliveryCityText as deliveryCityText, " +
        "a.isInvoced as isInvoced, " +
        "a.invoiceType as  invoiceType, " +
        "a.taxRate as taxRate, " +
        "a.paymentConvention as paymentConvention," +
        "a.contractNo as contractNo," +
        "a.projectName as projectName," +
        "a.isSendPost as isSendPost," +
        "a.isSendFax as isSendFax," +
        " a.isSendEmail as isSendEmail," +
        " a.aggregateAmount as aggregateAmount," +
        " a.state as state," +
        " a.ourName as ourName," +
        " a.ourContacterName as ourContacterName," +
        " a.ourMobie as ourMobie," +
        " a.ourTelCountryNo as ourTelCountryNo," +
        " a.ourTelNo as ourTelNo," +
        " a.ourFaxCountryNo as ourFaxCountryNo," +
        " a.ourFaxNo as ourFaxNo," +
        " a.ourEmail as ourEmail," +
        " a.propertyValue1 as propertyValue1," +
        " a.propertyValue2 as propertyValue2," +
        " a.propertyValue3 as propertyValue3," +
        " a.supplierCode as supplierCode," +
        " a.deliveryProvinceCode as deliveryProvinceCode," +
        " a.deliveryCityCode as deliveryCityCode," +
        " a.isIgnoreRemind as isIgnoreRemind," +
        " a.otherSend as otherSend " +
        " from (select * from order_ where isDeleted =0) as a ")
public class OrderItem {

    // Read from a.id, where a is order_ filtered to isDeleted = 0, so an order marked deleted
    // yields no OrderItem at all rather than one with empty fields.
    @PrimaryKey
    @Column
    private long id;

    /**
     * 单据号
     */
    @Column
    private String billNo;

    /**
     * 显示单据号
     */
    @Column
    private String displayBillNo;


    // Has no annotation and is not in the view's select list, so a load leaves it null. It is
    // filled only through setProducts, and nothing in this class ties its entries to id.
    private List<OrderProductItem> products;

    /**
     * 供应商名称
     */
    @Column
    private String supplierName;

    /**
     * 供应商编码
     */
    @Column
    private String supplierCode;

    /**
     * 供应商联系人
     */
    @Column
    private String supplierContacterName;

    /**
     * 供应商电话国家地区代码
     */
    @Column
    private String supplierTelCountryNo;

    /**
     * 供应商电话号码
     */
    @Column
    private String supplierTelNo;

    /**
     * 供应商移动电话
     */
    @Column
    private String supplierMobie;

    /**
     * 供应商传真国家地区代码
     */
    @Column
    private String supplierFaxCountryNo;

    /**
     * 供应商传真号码
     */
    @Column
    private String supplierFaxNo;

    /**
     * 供应商电子邮件
     */
    @Column
    private String supplierEmail;

    /**
     * 交货日期
     */
    @Column
    private Date deliveryDeadlineDate;

    /**
     * 采购日期(下采购订单日期)
     */
    @Column
    private Date purchaseOrderDate;

    /**
     * 送货方式
     */
    @Column
    private String deliveryMode;

    /**
     * 付款方式
     */
    @Column
    private String paymentMode;

    /**
     * 付款规定
     */
    @Column
    private String paymentConvention;

    /**
     * 送货地址
     */
    @Column
    private String deliveryAddress;

    /**
     * 送货省
     */
    @Column
    private String deliveryProvinceCode;


    // This is the display name of the province, as opposed to deliveryProvinceCode. The view
    // selects both this text and the code field.
    @Column
    private String deliveryProvinceText;

    /**
     * 送货城市
     */
    @Column
    private String deliveryCityCode;

    // This is the display name of the city. The view selects it along with
    // deliveryCityCode.
    @Column
    private String deliveryCityText;

    /**
     * 是否需要开票
     */
    @Column
    private boolean isInvoced;

    /**
     * 发票种类
     */
    @Column
    private String invoiceType;

    /**
     * 税率
     */
    @Column
    private int taxRate;


    /**
     * 合同号
     */
    @Column
    private String contractNo;


    /**
     * 购买项目名称
     */
    @Column
    private String projectName;


    /**
     * 总金额
     */
    @Column
    private double aggregateAmount;


    /**
     * 合同条款
     */
    @Column
    private String contractTerms;

    /**
     * 是否标记为忽略提醒
     */
    @Column
    private boolean isIgnoreRemind;

    /**
     * 订单状态
     */
    @Column
    private int state;

    /**
     * 我方公司名称
     */
    @Column
    private String ourName;
    /**
     * 我方联系人名称
     */
    @Column
    private String ourContacterName;
    /**
     * 我方电话国家地区代码
     */
    @Column
    private String ourTelCountryNo;

    /**
     * 我方电话号码
     */
    @Column
    private String ourTelNo;

    /**
     * 我方移动电话
     */
    @Column
    private String ourMobie;

    /**
     * 我方传真国家地区代码
     */
    @Column
    private String ourFaxCountryNo;

    /**
     * 我方传真号码
     */
    @Column
    private String ourFaxNo;

    /**
     * 我方电子邮件
     */
    @Column
    private String ourEmail;


    /**
     * 是否邮政快递
     */
    @Column
    private boolean isSendPost;

    /**
     * 是否使用传真
     */
    @Column
    private boolean isSendFax;

    /**
     * 是否使用电子邮件
     */
    @Column
    private boolean isSendEmail;


    /**
     * 其它方式
     */
    @Column
    private String otherSend;


    /**
     * 第一个自定义属性
     */
    @Column
    private String propertyValue1;


    /**
     * 第二个自定义属性
     */
    @Column
    private String propertyValue2;


    /**
     * 第三个自定义属性
     */
    @Column
    private String propertyValue3;


    // All @Column fields declared here are in the view's select list, including
    // supplierCode, deliveryProvinceCode, deliveryCityCode, isIgnoreRemind and otherSend. Those
    // fields take their stored values after a load through this view. A value set
    // on them only stays in memory unless something else writes it.
    public long getId() {
        return id;
    }

    // Changes only the key held in memory; nothing here checks that a row with this id exists or
    // is undeleted.
    public void setId(long id) {
        this.id = id;
    }

    // billNo and displayBillNo come from separate columns and neither is derived from the other
    // here, so changing one leaves the other as it was.
    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public String getDisplayBillNo() {
        return displayBillNo;
    }

    public void setDisplayBillNo(String displayBillNo) {
        this.displayBillNo = displayBillNo;
    }

    // The supplier name and supplierCode are independent strings; setting the name neither looks
    // up nor changes the code.
    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getSupplierContacterName() {
        return supplierContacterName;
    }

    public void setSupplierContacterName(String supplierContacterName) {
        this.supplierContacterName = supplierContacterName;
    }

    public String getSupplierMobie() {
        return supplierMobie;
    }

    public void setSupplierMobie(String supplierMobie) {
        this.supplierMobie = supplierMobie;
    }

    public String getSupplierEmail() {
        return supplierEmail;
    }

    public void setSupplierEmail(String supplierEmail) {
        this.supplierEmail = supplierEmail;
    }

    // The country code and the number are kept in two fields, and no method here joins them, so a
    // caller that shows a full number must combine supplierTelCountryNo and supplierTelNo itself.
    public String getSupplierTelCountryNo() {
        return supplierTelCountryNo;
    }

    public void setSupplierTelCountryNo(String supplierTelCountryNo) {
        this.supplierTelCountryNo = supplierTelCountryNo;
    }

    public String getSupplierTelNo() {
        return supplierTelNo;
    }

    public void setSupplierTelNo(String supplierTelNo) {
        this.supplierTelNo = supplierTelNo;
    }

    public String getSupplierFaxCountryNo() {
        return supplierFaxCountryNo;
    }

    public void setSupplierFaxCountryNo(String supplierFaxCountryNo) {
        this.supplierFaxCountryNo = supplierFaxCountryNo;
    }

    public String getSupplierFaxNo() {
        return supplierFaxNo;
    }

    public void setSupplierFaxNo(String supplierFaxNo) {
        this.supplierFaxNo = supplierFaxNo;
    }

    public String getOurName() {
        return ourName;
    }

    public void setOurName(String ourName) {
        this.ourName = ourName;
    }

    public String getOurContacterName() {
        return ourContacterName;
    }

    public void setOurContacterName(String ourContacterName) {
        this.ourContacterName = ourContacterName;
    }

    // Same split as the supplier phone: the country code is here and the number is in ourTelNo,
    // with no joining done by this class.
    public String getOurTelCountryNo() {
        return ourTelCountryNo;
    }

    public void setOurTelCountryNo(String ourTelCountryNo) {
        this.ourTelCountryNo = ourTelCountryNo;
    }

    public String getOurTelNo() {
        return ourTelNo;
    }

    public void setOurTelNo(String ourTelNo) {
        this.ourTelNo = ourTelNo;
    }

    public String getOurMobie() {
        return ourMobie;
    }

    public void setOurMobie(String ourMobie) {
        this.ourMobie = ourMobie;
    }

    public String getOurFaxCountryNo() {
        return ourFaxCountryNo;
    }

    public void setOurFaxCountryNo(String ourFaxCountryNo) {
        this.ourFaxCountryNo = ourFaxCountryNo;
    }

    public String getOurFaxNo() {
        return ourFaxNo;
    }

    public void setOurFaxNo(String ourFaxNo) {
        this.ourFaxNo = ourFaxNo;
    }

    public String getOurEmail() {
        return ourEmail;
    }

    public void setOurEmail(String ourEmail) {
        this.ourEmail = ourEmail;
    }

    // A stored double taken from the row as it is; it is not summed from products, so setting
    // products leaves this total unchanged.
    public double getAggregateAmount() {
        return aggregateAmount;
    }

    public void setAggregateAmount(double aggregateAmount) {
        this.aggregateAmount = aggregateAmount;
    }

    // Under the JavaBeans naming rules this is/set pair exposes a property named sendPost, while
    // the field and the view alias are both isSendPost; isSendFax, isSendEmail, isInvoced and
    // isIgnoreRemind follow the same pattern.
    public boolean isSendPost() {
        return isSendPost;
    }

    public void setSendPost(boolean sendPost) {
        isSendPost = sendPost;
    }

    public boolean isSendFax() {
        return isSendFax;
    }

    public void setSendFax(boolean sendFax) {
        isSendFax = sendFax;
    }

    public boolean isSendEmail() {
        return isSendEmail;
    }

    public void setSendEmail(boolean sendEmail) {
        isSendEmail = sendEmail;
    }

    // A free-text String alongside the three boolean send flags; nothing here makes it depend on
    // them, so it can hold a value while all three flags are false.
    public String getOtherSend() {
        return otherSend;
    }

    public void setOtherSend(String otherSend) {
        this.otherSend = otherSend;
    }

    // Returns the stored Date object itself; java.util.Date is mutable, so a caller that changes
    // the returned object changes this order's value too.
    public Date getDeliveryDeadlineDate() {
        return deliveryDeadlineDate;
    }

    // Keeps the caller's Date reference, so later changes to that object also show up through the
    // getter.
    public void setDeliveryDeadlineDate(Date deliveryDeadlineDate) {
        this.deliveryDeadlineDate = deliveryDeadlineDate;
    }

    public String getDeliveryMode() {
        return deliveryMode;
    }

    public void setDeliveryMode(String deliveryMode) {
        this.deliveryMode = deliveryMode;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public boolean isInvoced() {
        return isInvoced;
    }

    public void setInvoced(boolean invoced) {
        isInvoced = invoced;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    // Held as an int, exactly as the view returns it; no scaling or range check happens here.
    public int getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(int taxRate) {
        this.taxRate = taxRate;
    }

    // paymentMode and paymentConvention are two separate strings read from their own columns;
    // setting one does not touch the other.
    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getPaymentConvention() {
        return paymentConvention;
    }

    public void setPaymentConvention(String paymentConvention) {
        this.paymentConvention = paymentConvention;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    // Read from the first alias in the view's select list; like every other column it arrives
    // under its own field name.
    public String getContractTerms() {
        return contractTerms;
    }

    public void setContractTerms(String contractTerms) {
        this.contractTerms = contractTerms;
    }


    public Date getPurchaseOrderDate() {
        return purchaseOrderDate;
    }

    public void setPurchaseOrderDate(Date purchaseOrderDate) {
        this.purchaseOrderDate = purchaseOrderDate;
    }

    public String getDeliveryProvinceCode() {
        return deliveryProvinceCode;
    }

    // Updates the code alone and leaves deliveryProvinceText with its old value, so a caller that
    // changes the province must set both fields to keep them matching.
    public void setDeliveryProvinceCode(String deliveryProvinceCode) {
        this.deliveryProvinceCode = deliveryProvinceCode;
    }

    public String getDeliveryProvinceText() {
        return deliveryProvinceText;
    }

    public void setDeliveryProvinceText(String deliveryProvinceText) {
        this.deliveryProvinceText = deliveryProvinceText;
    }

    public String getDeliveryCityCode() {
        return deliveryCityCode;
    }

    // As with the province pair, this leaves deliveryCityText untouched, so the code and the
    // display text can fall out of step unless both are set.
    public void setDeliveryCityCode(String deliveryCityCode) {
        this.deliveryCityCode = deliveryCityCode;
    }

    public String getDeliveryCityText() {
        return deliveryCityText;
    }

    public void setDeliveryCityText(String deliveryCityText) {
        this.deliveryCityText = deliveryCityText;
    }

    // isIgnoreRemind is selected by the view, so after a load this returns the stored value.
    public boolean isIgnoreRemind() {
        return isIgnoreRemind;
    }

    public void setIgnoreRemind(boolean ignoreRemind) {
        isIgnoreRemind = ignoreRemind;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    // propertyValue1 to propertyValue3 are three untyped String slots read from columns of the
    // same names; nothing in this class gives them a meaning or a format.
    public String getPropertyValue1() {
        return propertyValue1;
    }

    public void setPropertyValue1(String propertyValue1) {
        this.propertyValue1 = propertyValue1;
    }

    public String getPropertyValue2() {
        return propertyValue2;
    }

    public void setPropertyValue2(String propertyValue2) {
        this.propertyValue2 = propertyValue2;
    }

    public String getPropertyValue3() {
        return propertyValue3;
    }

    public void setPropertyValue3(String propertyValue3) {
        this.propertyValue3 = propertyValue3;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    // The status is a raw int from the row; this class defines no constants for it and does no
    // checks on its value.
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    // Null after a load through the view until setProducts is called.
    public List<OrderProductItem> getProducts() {
        return products;
    }

    // Stores the given list reference rather than a copy, so later adds or removes on the caller's
    // list are seen through getProducts.
    public void setProducts(List<OrderProductItem> products) {
        this.products = products;
    }
}
