/*
 * Models one purchase order row in table order_. Supplier contact details, our own company's
 * contact details, and delivery, invoice, payment and contract terms are all flat columns on the
 * order itself. Every column is a private field with a getter and setter that store or return the
 * value unchanged, so no validation or derivation happens here. Primitive fields (boolean, int,
 * double) read false or 0 until set, while String and Date fields read null.
 */
package com.prirator.abizbest.app.db;

import com.prirator.support.v1.database.annotations.Column;
import com.prirator.support.v1.database.annotations.Indexed;
import com.prirator.support.v1.database.annotations.PrimaryKey;
import com.prirator.support.v1.database.annotations.Table;

import java.util.Date;

/**
 * The table name ends in an underscore, so it is not the SQL keyword ORDER and can be written
 * unquoted in queries; the class name is not the table name.
 */
@Table(name = "order_")
public class Order
{
    /** id(内部主键) */
    @Indexed(order = 0, unique = true)
    @Column
    @PrimaryKey
    private long id;

    /** 逻辑删除 */
    @Column
    private boolean isDeleted;

    /** 云端单号 */
    @Indexed(order = 0, unique = false)
    @Column
    private String billNo;
    
    /** 单据状态 */
	@Column
	private int state;

    /** 单据展示号 */
    @Indexed(order = 0, unique = false)
    @Column
    private String displayBillNo;

    /** 供应商名称 */
    @Column
    private String supplierName;

    /** 联系人 */
    @Column
    private String supplierContacterName;

    /** 手机 */
    @Column
    private String supplierMobie;

    /** Email */
    @Column
    private String supplierEmail;

    /** 电话区号 */
    @Column
    private String supplierTelCountryNo;

    /** 电话号码 */
    @Column
    private String supplierTelNo;

    /** 传真区号 */
    @Column
    private String supplierFaxCountryNo;

    /** 传真号码 */
    @Column
    private String supplierFaxNo;

    /**
     * Supplier code stored beside the copied supplier name; unlike
     * supplier_contracter.supplierCode it carries no index annotation.
     */
    @Column
    private String supplierCode;

    /** 我的公司名称 */
    @Column
    private String ourName;

    /** 联系人 */
    @Column
    private String ourContacterName;

    /** 电话区号 */
    @Column
    private String ourTelCountryNo;

    /** 电话号码 */
    @Column
    private String ourTelNo;

    /** 手机 */
    @Column
    private String ourMobie;

    /** 传真区号 */
    @Column
    private String ourFaxCountryNo;

    /** 传真号码 */
    @Column
    private String ourFaxNo;

    /** Email */
    @Column
    private String ourEmail;

    /** 合计金额 */
    @Column
    private double aggregateAmount;

    /** 邮寄方式 */
    @Column
    private boolean isSendPost;

    /** 传真方式 */
    @Column
    private boolean isSendFax;

    /** Email方式 */
    @Column
    private boolean isSendEmail;

    /** 其他 */
    @Column
    private String otherSend;

    /** 交货日期 */
    @Column
    private Date deliveryDeadlineDate;

    /** 交货方式 */
    @Column
    private String deliveryMode;

    /** 收货地址 */
    @Column
    private String deliveryAddress;

    /** 是否开发票 */
    @Column
    private boolean isInvoced;

    /** 发票类型 */
    @Column
    private String invoiceType;

    /** 发票税率 */
    @Column
    private int taxRate;

    /** 交易方式 */
    @Column
    private String paymentMode;

    /** 支付方式 */
    @Column
    private String paymentConvention;

    /** 合同编号 */
    @Column
    private String contractNo;

    /** 合同条款 */
    @Column
    private String contractTerms;

    /** 采购时间 */
    @Indexed(order = 0, unique = false)
    @Column
    private Date purchaseOrderDate;

    /** 收货地省号 */
    @Column
    private String deliveryProvinceCode;

    /** 收货地省文字 */
    @Column
    private String deliveryProvinceText;

    /** 收货地市号 */
    @Column
    private String deliveryCityCode;

    /** 收货地市文字 */
    @Column
    private String deliveryCityText;

    /** 是否忽略提醒 */
    @Column
    private boolean isIgnoreRemind;

    /** 项目名称 */
    @Column
    private String projectName;

    /** 客户合同号 */
    @Column
    private String customContractNo;

    /**
     * First of three free-form custom value columns; propertyValue1 to propertyValue3 equal the
     * strings in Tag.PROPERTYVALUE1 to Tag.PROPERTYVALUE3, while Tag also names a fourth and fifth
     * that have no column here.
     */
    @Column
    private String propertyValue1;

    /**
     * Second custom value column, matching Tag.PROPERTYVALUE2.
     */
    @Column
    private String propertyValue2;

    /**
     * Third and last custom value column, matching Tag.PROPERTYVALUE3.
     */
    @Column
    private String propertyValue3;

    /** 摘要 */
    @Column
    private String prodAbstract;
    
    /** 付款状态 */
    @Column
    private int payState;
    
    /** 开票状态 */
    @Column
    private int invoiceState;

    /**
     * Returns the primary key, which also carries a unique index; it reads 0 if never set on this
     * instance.
     */
    public long getId()
    {
        return id;
    }

    public void setId(long id)
    {
        this.id = id;
    }

    /**
     * By bean convention these accessors imply a property named deleted, while the field keeps the
     * name isDeleted; setSendPost, setInvoced and the other boolean setters follow the same
     * pattern.
     */
    public boolean isDeleted()
    {
        return isDeleted;
    }

    public void setDeleted(boolean isDeleted)
    {
        this.isDeleted = isDeleted;
    }

    /**
     * billNo has a non-unique index, so two rows may share a value, and a lookup by bill number
     * can return more than one order.
     */
    public String getBillNo()
    {
        return billNo;
    }

    public void setBillNo(String billNo)
    {
        this.billNo = billNo;
    }

    /**
     * Indexed like billNo and also non-unique; the display number is a separate column, and
     * setting one never changes the other.
     */
    public String getDisplayBillNo()
    {
        return displayBillNo;
    }

    public void setDisplayBillNo(String displayBillNo)
    {
        this.displayBillNo = displayBillNo;
    }

    public String getSupplierName()
    {
        return supplierName;
    }

    public void setSupplierName(String supplierName)
    {
        this.supplierName = supplierName;
    }

    public String getSupplierContacterName()
    {
        return supplierContacterName;
    }

    public void setSupplierContacterName(String supplierContacterName)
    {
        this.supplierContacterName = supplierContacterName;
    }

    public String getSupplierMobie()
    {
        return supplierMobie;
    }

    public void setSupplierMobie(String supplierMobie)
    {
        this.supplierMobie = supplierMobie;
    }

    public String getSupplierEmail()
    {
        return supplierEmail;
    }

    public void setSupplierEmail(String supplierEmail)
    {
        this.supplierEmail = supplierEmail;
    }

    public String getSupplierTelCountryNo()
    {
        return supplierTelCountryNo;
    }

    public void setSupplierTelCountryNo(String supplierTelCountryNo)
    {
        this.supplierTelCountryNo = supplierTelCountryNo;
    }

    public String getSupplierTelNo()
    {
        return supplierTelNo;
    }

    public void setSupplierTelNo(String supplierTelNo)
    {
        this.supplierTelNo = supplierTelNo;
    }

    public String getSupplierFaxCountryNo()
    {
        return supplierFaxCountryNo;
    }

    public void setSupplierFaxCountryNo(String supplierFaxCountryNo)
    {
        this.supplierFaxCountryNo = supplierFaxCountryNo;
    }

    public String getSupplierFaxNo()
    {
        return supplierFaxNo;
    }

    public void setSupplierFaxNo(String supplierFaxNo)
    {
        this.supplierFaxNo = supplierFaxNo;
    }

    public String getOurName()
    {
        return ourName;
    }

    public void setOurName(String ourName)
    {
        this.ourName = ourName;
    }

    public String getOurContacterName()
    {
        return ourContacterName;
    }

    public void setOurContacterName(String ourContacterName)
    {
        this.ourContacterName = ourContacterName;
    }

    public String getOurTelCountryNo()
    {
        return ourTelCountryNo;
    }

    public void setOurTelCountryNo(String ourTelCountryNo)
    {
        this.ourTelCountryNo = ourTelCountryNo;
    }

    public String getOurTelNo()
    {
        return ourTelNo;
    }

    public void setOurTelNo(String ourTelNo)
    {
        this.ourTelNo = ourTelNo;
    }

    public String getOurMobie()
    {
        return ourMobie;
    }

    public void setOurMobie(String ourMobie)
    {
        this.ourMobie = ourMobie;
    }

    public String getOurFaxCountryNo()
    {
        return ourFaxCountryNo;
    }

    public void setOurFaxCountryNo(String ourFaxCountryNo)
    {
        this.ourFaxCountryNo = ourFaxCountryNo;
    }

    public String getOurFaxNo()
    {
        return ourFaxNo;
    }

    public void setOurFaxNo(String ourFaxNo)
    {
        this.ourFaxNo = ourFaxNo;
    }

    public String getOurEmail()
    {
        return ourEmail;
    }

    public void setOurEmail(String ourEmail)
    {
        this.ourEmail = ourEmail;
    }

    /**
     * Stored as a binary double, so a decimal amount such as 0.1 is held as the nearest binary
     * fraction, not as an exact decimal.
     */
    public double getAggregateAmount()
    {
        return aggregateAmount;
    }

    public void setAggregateAmount(double aggregateAmount)
    {
        this.aggregateAmount = aggregateAmount;
    }

    /**
     * The three send flags are independent booleans, so any mix can be stored, including all three
     * or none; otherSend holds any further method as text.
     */
    public boolean isSendPost()
    {
        return isSendPost;
    }

    public void setSendPost(boolean isSendPost)
    {
        this.isSendPost = isSendPost;
    }

    public boolean isSendFax()
    {
        return isSendFax;
    }

    public void setSendFax(boolean isSendFax)
    {
        this.isSendFax = isSendFax;
    }

    public boolean isSendEmail()
    {
        return isSendEmail;
    }

    public void setSendEmail(boolean isSendEmail)
    {
        this.isSendEmail = isSendEmail;
    }

    public String getOtherSend()
    {
        return otherSend;
    }

    public void setOtherSend(String otherSend)
    {
        this.otherSend = otherSend;
    }

    /**
     * Returns the stored Date object itself, so changing it through the caller's reference also
     * changes this order's deadline; the setter likewise keeps the caller's object.
     */
    public Date getDeliveryDeadlineDate()
    {
        return deliveryDeadlineDate;
    }

    public void setDeliveryDeadlineDate(Date deliveryDeadlineDate)
    {
        this.deliveryDeadlineDate = deliveryDeadlineDate;
    }

    public String getDeliveryMode()
    {
        return deliveryMode;
    }

    public void setDeliveryMode(String deliveryMode)
    {
        this.deliveryMode = deliveryMode;
    }

    public String getDeliveryAddress()
    {
        return deliveryAddress;
    }

    public void setDeliveryAddress(String deliveryAddress)
    {
        this.deliveryAddress = deliveryAddress;
    }

    /**
     * Invoice flag; invoiceType and taxRate are plain columns that keep whatever was set even when
     * this flag is false.
     */
    public boolean isInvoced()
    {
        return isInvoced;
    }

    public void setInvoced(boolean isInvoced)
    {
        this.isInvoced = isInvoced;
    }

    public String getInvoiceType()
    {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType)
    {
        this.invoiceType = invoiceType;
    }

    /**
     * Tax rate is an int, so a fractional rate cannot be held; this class does not fix the unit of
     * the number.
     */
    public int getTaxRate()
    {
        return taxRate;
    }

    public void setTaxRate(int taxRate)
    {
        this.taxRate = taxRate;
    }

    public String getPaymentMode()
    {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode)
    {
        this.paymentMode = paymentMode;
    }

    public String getPaymentConvention()
    {
        return paymentConvention;
    }

    public void setPaymentConvention(String paymentConvention)
    {
        this.paymentConvention = paymentConvention;
    }

    public String getContractNo()
    {
        return contractNo;
    }

    public void setContractNo(String contractNo)
    {
        this.contractNo = contractNo;
    }

    public String getContractTerms()
    {
        return contractTerms;
    }

    public void setContractTerms(String contractTerms)
    {
        this.contractTerms = contractTerms;
    }

    /**
     * Purchase date carries a non-unique index, like billNo and displayBillNo.
     */
    public Date getPurchaseOrderDate()
    {
        return purchaseOrderDate;
    }

    public void setPurchaseOrderDate(Date purchaseOrderDate)
    {
        this.purchaseOrderDate = purchaseOrderDate;
    }

    /**
     * Province and city each keep a code and a display text in separate columns, as in
     * InfoDeliveryAddress; nothing here keeps a code and its text in step.
     */
    public String getDeliveryProvinceCode()
    {
        return deliveryProvinceCode;
    }

    public void setDeliveryProvinceCode(String deliveryProvinceCode)
    {
        this.deliveryProvinceCode = deliveryProvinceCode;
    }

    public String getDeliveryProvinceText()
    {
        return deliveryProvinceText;
    }

    public void setDeliveryProvinceText(String deliveryProvinceText)
    {
        this.deliveryProvinceText = deliveryProvinceText;
    }

    public String getDeliveryCityCode()
    {
        return deliveryCityCode;
    }

    public void setDeliveryCityCode(String deliveryCityCode)
    {
        this.deliveryCityCode = deliveryCityCode;
    }

    public String getDeliveryCityText()
    {
        return deliveryCityText;
    }

    public void setDeliveryCityText(String deliveryCityText)
    {
        this.deliveryCityText = deliveryCityText;
    }

    /**
     * Primitive flag, so it reads false until set.
     */
    public boolean isIgnoreRemind()
    {
        return isIgnoreRemind;
    }

    public void setIgnoreRemind(boolean isIgnoreRemind)
    {
        this.isIgnoreRemind = isIgnoreRemind;
    }

    public String getProjectName()
    {
        return projectName;
    }

    public void setProjectName(String projectName)
    {
        this.projectName = projectName;
    }

    public String getCustomContractNo()
    {
        return customContractNo;
    }

    public void setCustomContractNo(String customContractNo)
    {
        this.customContractNo = customContractNo;
    }

    /**
     * Getters and setters for the three custom values pass the string through unchanged, null
     * included.
     */
    public String getPropertyValue1()
    {
        return propertyValue1;
    }

    public void setPropertyValue1(String propertyValue1)
    {
        this.propertyValue1 = propertyValue1;
    }

    public String getPropertyValue2()
    {
        return propertyValue2;
    }

    public void setPropertyValue2(String propertyValue2)
    {
        this.propertyValue2 = propertyValue2;
    }

    public String getPropertyValue3()
    {
        return propertyValue3;
    }

    public void setPropertyValue3(String propertyValue3)
    {
        this.propertyValue3 = propertyValue3;
    }

    /**
     * Plain getter and setter; nothing checks that a supplier with this code exists.
     */
    public String getSupplierCode()
    {
        return supplierCode;
    }

    public void setSupplierCode(String supplierCode)
    {
        this.supplierCode = supplierCode;
    }

	/**
	 * Bill state is an int, and this class defines no set of allowed values; a new Order reads 0
	 * until setState is called.
	 */
	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	/**
	 * Payment state, also an int that defaults to 0.
	 */
	public int getPayState() {
		return payState;
	}

	public void setPayState(int payState) {
		this.payState = payState;
	}

	/**
	 * Invoice state is an int separate from the isInvoced flag, and the two are not kept in step.
	 */
	public int getInvoiceState() {
		return invoiceState;
	}

	public void setInvoiceState(int invoiceState) {
		this.invoiceState = invoiceState;
	}

    /**
     * Abstract text for the order, null until set.
     */
    public String getProdAbstract()
    {
        return prodAbstract;
    }

    public void setProdAbstract(String prodAbstract)
    {
        this.prodAbstract = prodAbstract;
    }
	
}
