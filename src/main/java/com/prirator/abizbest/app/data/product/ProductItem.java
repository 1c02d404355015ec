/*
 * Assembles the detail of one product. The view joins each undeleted product with its undeleted
 * inventory row and its undeleted category, both by left join, so a product missing either still
 * yields a row. Scalar fields come from the query. images, suppliers and orders are plain fields
 * outside the view and stay null until they are set separately. inventoryCount records whether the
 * inventory row existed, which the inventory columns alone cannot show.
 */
package com.prirator.abizbest.app.data.product;

import com.prirator.support.v1.database.annotations.Column;
import com.prirator.support.v1.database.annotations.PrimaryKey;
import com.prirator.support.v1.database.annotations.View;

import java.util.List;

/**
 * 商品详情: the product (a) with its inventory (b) and category (c).
 */
@View(query = "select a.id as id, a.code as code, a.name as name, a.displayCode as displayCode, a.description as description, "
        + "a.proBarcode as proBarcode, a.unit as unit, a.referencePrice as referencePrice, c.name as categoryName, "
        + "a.prePurchaseDate as prePurchaseDate, a.purchaseMiniAmount as purchaseMiniAmount, a.ABCCategory as ABCCategory, "
        + "a.remarks as remarks, a.propertyValue1 as propertyValue1, a.propertyValue2 as propertyValue2, "
        + "a.propertyValue3 as propertyValue3, a.propertyValue4 as propertyValue4, a.propertyValue5 as propertyValue5, "
        + "b.currentQuantity as currentQuantity, b.minQuantity as minQuantity, b.maxQuantity as maxQuantity, "
        + "b.beginningQuantity as beginningQuantity, b.avgInPrice as avgInPrice, b.avgOutPrice as avgOutPrice, "
        + "b.originalUnitPrice as originalUnitPrice, b.remarks as inventoryRemarks, "
        + "(case when b.id is null then 0 else 1 end) as inventoryCount "
        + "from (select * from product where isDeleted=0) as a "
        + "left join (select * from product_inventory where isDeleted=0) as b on b.productCode = a.code "
        + "left join (select * from product_category where isDeleted=0) as c on c.code = a.categoryCode")
public class ProductItem {
    /**
     * The product's own id from a.id; it keys the row even though inventory and category columns
     * share it.
     */
    @PrimaryKey
    @Column
    private long id;
    @Column
    private String code; //商品编号
    @Column
    private String name; //商品名称
    @Column
    private String displayCode; //自定义编号
    @Column
    private String description; //规格描述
    @Column
    private String proBarcode; //条形码
    @Column
    private String unit; //单位
    /**
     * A boxed Double so it can hold null, which the primitive price fields below cannot; check it
     * before unboxing.
     */
    @Column
    private Double referencePrice; //参考价
    /**
     * From c.name by left join, so null when categoryCode is empty or names no undeleted category.
     */
    @Column
    private String categoryName; //类目
    @Column
    private int prePurchaseDate; //采购提前期(天)
    @Column
    private double purchaseMiniAmount; //最小采购量
    @Column
    private String ABCCategory; //ABC分类
    @Column
    private String remarks; //备注
    /**
     * Five free-form custom property values, copied as text from the product columns of the same
     * names with no meaning applied here.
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
    /**
     * This field and the inventory fields down to inventoryRemarks come from b. When the product
     * has no undeleted inventory row they are null in the result, so read inventoryCount first
     * rather than trusting a 0 here.
     */
    @Column
    private double currentQuantity; //当前库存
    @Column
    private double minQuantity; //库存下限, -1 未设
    @Column
    private double maxQuantity; //库存上限, -1 未设
    @Column
    private double beginningQuantity; //期初库存
    /**
     * Averages as stored in product_inventory; the view does not recompute them from any bills.
     */
    @Column
    private double avgInPrice; //平均入库价
    @Column
    private double avgOutPrice; //平均出库价
    @Column
    private double originalUnitPrice; //期初单价
    /**
     * Aliased from b.remarks so it does not clash with the product's own remarks column selected
     * from a.
     */
    @Column
    private String inventoryRemarks; //库存备注
    /**
     * Set to 1 when the left join found an inventory row (b.id not null) and 0 otherwise; a
     * product with no inventory yields 0. Each row gives 0 or 1, never a higher tally.
     */
    @Column
    private int inventoryCount; //库存记录数
    private List<?> images; //图片, ProductImage
    /**
     * Not mapped from the query; filled separately with ProductSupplierItem rows and null until
     * then.
     */
    private List<ProductSupplierItem> suppliers; //供应商
    /**
     * Not mapped from the query; holds ProductOrderItem rows, whose productCode field ties each
     * purchase line to this product's code.
     */
    private List<ProductOrderItem> orders; //采购记录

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getProBarcode() {
        return proBarcode;
    }

    public void setProBarcode(String proBarcode) {
        this.proBarcode = proBarcode;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public Double getReferencePrice() {
        return referencePrice;
    }

    public void setReferencePrice(Double referencePrice) {
        this.referencePrice = referencePrice;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getPrePurchaseDate() {
        return prePurchaseDate;
    }

    public void setPrePurchaseDate(int prePurchaseDate) {
        this.prePurchaseDate = prePurchaseDate;
    }

    public double getPurchaseMiniAmount() {
        return purchaseMiniAmount;
    }

    public void setPurchaseMiniAmount(double purchaseMiniAmount) {
        this.purchaseMiniAmount = purchaseMiniAmount;
    }

    public String getABCCategory() {
        return ABCCategory;
    }

    public void setABCCategory(String ABCCategory) {
        this.ABCCategory = ABCCategory;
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

    public double getCurrentQuantity() {
        return currentQuantity;
    }

    public void setCurrentQuantity(double currentQuantity) {
        this.currentQuantity = currentQuantity;
    }

    public double getMinQuantity() {
        return minQuantity;
    }

    public void setMinQuantity(double minQuantity) {
        this.minQuantity = minQuantity;
    }

    public double getMaxQuantity() {
        return maxQuantity;
    }

    public void setMaxQuantity(double maxQuantity) {
        this.maxQuantity = maxQuantity;
    }

    public double getBeginningQuantity() {
        return beginningQuantity;
    }

    public void setBeginningQuantity(double beginningQuantity) {
        this.beginningQuantity = beginningQuantity;
    }

    public double getAvgInPrice() {
        return avgInPrice;
    }

    public void setAvgInPrice(double avgInPrice) {
        this.avgInPrice = avgInPrice;
    }

    public double getAvgOutPrice() {
        return avgOutPrice;
    }

    public void setAvgOutPrice(double avgOutPrice) {
        this.avgOutPrice = avgOutPrice;
    }

    public double getOriginalUnitPrice() {
        return originalUnitPrice;
    }

    public void setOriginalUnitPrice(double originalUnitPrice) {
        this.originalUnitPrice = originalUnitPrice;
    }

    public String getInventoryRemarks() {
        return inventoryRemarks;
    }

    public void setInventoryRemarks(String inventoryRemarks) {
        this.inventoryRemarks = inventoryRemarks;
    }

    public int getInventoryCount() {
        return inventoryCount;
    }

    public void setInventoryCount(int inventoryCount) {
        this.inventoryCount = inventoryCount;
    }

    /**
     * Returns the stored list itself with no copy, so changes made through it affect this object.
     */
    public List<?> getImages() {
        return images;
    }

    public void setImages(List<?> images) {
        this.images = images;
    }

    /**
     * Returns the stored list itself; null until setSuppliers is called.
     */
    public List<ProductSupplierItem> getSuppliers() {
        return suppliers;
    }

    public void setSuppliers(List<ProductSupplierItem> suppliers) {
        this.suppliers = suppliers;
    }

    /**
     * Returns the stored list itself; null until setOrders is called.
     */
    public List<ProductOrderItem> getOrders() {
        return orders;
    }

    public void setOrders(List<ProductOrderItem> orders) {
        this.orders = orders;
    }
}
