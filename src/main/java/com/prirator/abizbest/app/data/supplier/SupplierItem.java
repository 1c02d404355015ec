/*
 * Gives the full detail record of one live supplier: a view joins each non-deleted supplier row
 * with its main contact and its non-deleted group, and the framework copies every column into the
 * matching @Column field. Two lists, the supplied products and the purchase records, are not part
 * of the view; they stay null until their setters are called. Amounts that may be absent use boxed
 * Double, while text fields hold whatever string or null the columns carry. All other members are
 * plain accessors with no checks.
 */
package com.prirator.abizbest.app.data.supplier;

import com.prirator.abizbest.app.data.product.ProductListItem;
import com.prirator.support.v1.database.annotations.Column;
import com.prirator.support.v1.database.annotations.PrimaryKey;
import com.prirator.support.v1.database.annotations.View;

import java.util.List;

/**
 * 供应商详情: the supplier (a), its main contact (b) and its group (c).
 */
@View(query = "select a.id as id, a.code as code, a.name as name, a.displayCode as displayCode, "
        + "b.contacterName as contacterName, b.mobie as mobie, a.email as email, a.telCountryNo as telCountryNo, "
        + "a.telNo as telNo, a.faxCountryNo as faxCountryNo, a.faxNo as faxNo, c.name as groupName, "
        + "a.legalRepresentative as legalRepresentative, a.registeredCapital as registeredCapital, "
        + "a.registeredCapitalUnitText as registeredCapitalUnitText, a.registeredCapitalCurrencyText as registeredCapitalCurrencyText, "
        + "a.tariffNo as tariffNo, a.businessModeText as businessModeText, a.bankAccount as bankAccount, "
        + "a.openingBank as openingBank, a.provinceText as provinceText, a.cityText as cityText, a.rank as rank, "
        + "a.creditAmount as creditAmount, a.ABCCategory as ABCCategory, a.businessAddress as businessAddress, "
        + "a.postCode as postCode, a.remarks as remarks, a.propertyValue1 as propertyValue1, a.propertyValue2 as propertyValue2, "
        + "a.propertyValue3 as propertyValue3, a.propertyValue4 as propertyValue4, a.propertyValue5 as propertyValue5 "
        + "from (select * from supplier where isDeleted=0) as a "
        + "left join supplier_contracter as b on b.supplierCode = a.code and b.isDeleted=0 and b.isMain = 1 "
        + "left join (select * from supplier_group where isDeleted=0) as c on c.code = a.groupCode")
public class SupplierItem {
    /**
     * The primary key is taken from the supplier row (a.id); the ids of the joined contact and
     * group rows are not selected.
     */
    @PrimaryKey
    @Column
    private long id;
    /**
     * This is the business code that ties the supplier to its contacts through supplierCode, and
     * in ProductSupplierItem to orders and product links. Unlike id, it is the value the joins
     * match on.
     */
    @Column
    private String code; //供应商编号
    /**
     * The supplier name; SupplierTip offers these names, together with displayCode values, as
     * input suggestions.
     */
    @Column
    private String name; //供应商名称
    /**
     * Kept separate from code: code drives the joins, while displayCode is only selected for
     * display and suggestions.
     */
    @Column
    private String displayCode; //自定义编号
    /**
     * Comes from the contact row flagged isMain = 1 through a left join. It is null for a supplier
     * without a live main contact, and a supplier with two such rows appears twice with the same
     * id.
     */
    @Column
    private String contacterName; //主联系人
    /**
     * Taken from the same main-contact row as contacterName, so both are null when no main contact
     * matches.
     */
    @Column
    private String mobie; //手机
    @Column
    private String email; //email
    /**
     * The area code is kept apart from telNo; the view returns both as stored, without joining
     * them.
     */
    @Column
    private String telCountryNo; //电话区号
    @Column
    private String telNo; //电话
    @Column
    private String faxCountryNo; //传真区号
    @Column
    private String faxNo; //传真
    /**
     * The name of the group matched on a.groupCode. A missing, unknown or deleted group leaves it
     * null rather than dropping the supplier.
     */
    @Column
    private String groupName; //分组
    @Column
    private String legalRepresentative; //法人代表
    /**
     * Boxed so it can hold null, which a primitive double could not. Read the amount only together
     * with the unit and currency texts beside it.
     */
    @Column
    private Double registeredCapital; //注册资金
    @Column
    private String registeredCapitalUnitText; //注册资金单位
    @Column
    private String registeredCapitalCurrencyText; //注册资金币种
    @Column
    private String tariffNo; //税号
    @Column
    private String businessModeText; //经营模式
    @Column
    private String bankAccount; //银行账号
    @Column
    private String openingBank; //开户行
    /**
     * The province name as stored on the supplier; SupplierProvinceItem lists distinct
     * provinceCode/provinceText pairs from the same table.
     */
    @Column
    private String provinceText; //省份
    @Column
    private String cityText; //城市
    @Column
    private String rank; //等级
    /**
     * Boxed like registeredCapital, so callers must check for null before using it in arithmetic,
     * or unboxing throws a NullPointerException.
     */
    @Column
    private Double creditAmount; //信用额度
    @Column
    private String ABCCategory; //ABC分类
    @Column
    private String businessAddress; //经营地址
    @Column
    private String postCode; //邮编
    @Column
    private String remarks; //备注
    /**
     * The first of five free-form custom property columns (propertyValue1 to propertyValue5),
     * copied from the supplier row without interpretation.
     */
    @Column
    private String propertyValue1; //自定义属性
    @Column
    private String propertyValue2;
    @Column
    private String propertyValue3;
    @Column
    private String propertyValue4;
    @Column
    private String propertyValue5;
    private List<ProductListItem> products; //供应商品
    /**
     * Also outside the view; it holds SupplierOrderItem rows and stays null until setOrders is
     * called.
     */
    private List<SupplierOrderItem> orders; //采购记录

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDisplayCode() {
        return displayCode;
    }

    public void setDisplayCode(String displayCode) {
        this.displayCode = displayCode;
    }

    public String getContacterName() {
        return contacterName;
    }

    public void setContacterName(String contacterName) {
        this.contacterName = contacterName;
    }

    public String getMobie() {
        return mobie;
    }

    public void setMobie(String mobie) {
        this.mobie = mobie;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getTelCountryNo() {
        return telCountryNo;
    }

    public void setTelCountryNo(String telCountryNo) {
        this.telCountryNo = telCountryNo;
    }

    public String getTelNo() {
        return telNo;
    }

    public void setTelNo(String telNo) {
        this.telNo = telNo;
    }

    public String getFaxCountryNo() {
        return faxCountryNo;
    }

    public void setFaxCountryNo(String faxCountryNo) {
        this.faxCountryNo = faxCountryNo;
    }

    public String getFaxNo() {
        return faxNo;
    }

    public void setFaxNo(String faxNo) {
        this.faxNo = faxNo;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getLegalRepresentative() {
        return legalRepresentative;
    }

    public void setLegalRepresentative(String legalRepresentative) {
        this.legalRepresentative = legalRepresentative;
    }

    public Double getRegisteredCapital() {
        return registeredCapital;
    }

    public void setRegisteredCapital(Double registeredCapital) {
        this.registeredCapital = registeredCapital;
    }

    public String getRegisteredCapitalUnitText() {
        return registeredCapitalUnitText;
    }

    public void setRegisteredCapitalUnitText(String registeredCapitalUnitText) {
        this.registeredCapitalUnitText = registeredCapitalUnitText;
    }

    public String getRegisteredCapitalCurrencyText() {
        return registeredCapitalCurrencyText;
    }

    public void setRegisteredCapitalCurrencyText(String registeredCapitalCurrencyText) {
        this.registeredCapitalCurrencyText = registeredCapitalCurrencyText;
    }

    public String getTariffNo() {
        return tariffNo;
    }

    public void setTariffNo(String tariffNo) {
        this.tariffNo = tariffNo;
    }

    public String getBusinessModeText() {
        return businessModeText;
    }

    public void setBusinessModeText(String businessModeText) {
        this.businessModeText = businessModeText;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getOpeningBank() {
        return openingBank;
    }

    public void setOpeningBank(String openingBank) {
        this.openingBank = openingBank;
    }

    public String getProvinceText() {
        return provinceText;
    }

    public void setProvinceText(String provinceText) {
        this.provinceText = provinceText;
    }

    public String getCityText() {
        return cityText;
    }

    public void setCityText(String cityText) {
        this.cityText = cityText;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public Double getCreditAmount() {
        return creditAmount;
    }

    public void setCreditAmount(Double creditAmount) {
        this.creditAmount = creditAmount;
    }

    public String getABCCategory() {
        return ABCCategory;
    }

    public void setABCCategory(String ABCCategory) {
        this.ABCCategory = ABCCategory;
    }

    public String getBusinessAddress() {
        return businessAddress;
    }

    public void setBusinessAddress(String businessAddress) {
        this.businessAddress = businessAddress;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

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

    public String getPropertyValue4() {
        return propertyValue4;
    }

    public void setPropertyValue4(String propertyValue4) {
        this.propertyValue4 = propertyValue4;
    }

    public String getPropertyValue5() {
        return propertyValue5;
    }

    public void setPropertyValue5(String propertyValue5) {
        this.propertyValue5 = propertyValue5;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it are seen by this item.
     */
    public List<ProductListItem> getProducts() {
        return products;
    }

    /**
     * Stores the caller's list reference without copying, so later changes to that list show
     * through getProducts.
     */
    public void setProducts(List<ProductListItem> products) {
        this.products = products;
    }

    /**
     * Returns the stored reference as is, or null when no orders have been attached.
     */
    public List<SupplierOrderItem> getOrders() {
        return orders;
    }

    /**
     * Keeps the given reference, so the caller and this item share one list.
     */
    public void setOrders(List<SupplierOrderItem> orders) {
        this.orders = orders;
    }
}
