/*
 * Produces one row per undeleted product for the product list, with stock levels from its
 * inventory row and a count of its images. The inventory join keeps isDeleted=0 in the ON clause
 * rather than in a WHERE. A product with no live inventory row therefore still appears, with null
 * stock columns, instead of being dropped. imageCount is a correlated subquery evaluated per
 * product.
 */
package com.prirator.abizbest.app.data.product;

import com.prirator.support.v1.database.annotations.Column;
import com.prirator.support.v1.database.annotations.PrimaryKey;
import com.prirator.support.v1.database.annotations.View;

/**
 * 商品列表项. product_inventory is joined without an alias, because the inventory filters name its
 * columns as product_inventory.x; inventoryCount is 0 when the product has no inventory row.
 */
@View(query = "select a.id as id, a.code as code, a.name as name, a.displayCode as displayCode, a.description as description, "
        + "a.proBarcode as proBarcode, a.unit as unit, a.referencePrice as referencePrice, "
        + "product_inventory.currentQuantity as currentQuantity, product_inventory.minQuantity as minQuantity, "
        + "product_inventory.maxQuantity as maxQuantity, (case when product_inventory.id is null then 0 else 1 end) as inventoryCount, "
        + "(select count(*) from product_image where product_image.productCode = a.code and product_image.isDeleted=0) as imageCount "
        + "from (select * from product where isDeleted=0) as a left join product_inventory on a.code = product_inventory.productCode and product_inventory.isDeleted=0")
public class ProductListItem {
    /**
     * The product's id from a.id; rows are keyed by product, not by inventory record.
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
     * A boxed Double, so it can carry a null price where the primitive stock fields cannot.
     */
    @Column
    private Double referencePrice; //参考价
    /**
     * Comes from product_inventory by left join and is null in the result when the product has no
     * live inventory row, so check inventoryCount before treating 0 as real stock.
     */
    @Column
    private double currentQuantity; //当前库存
    @Column
    private double minQuantity; //库存下限, -1 未设
    @Column
    private double maxQuantity; //库存上限, -1 未设
    /**
     * Computed per row as 1 when product_inventory.id is present and 0 otherwise. It separates a
     * product with no inventory record from one whose stock is genuinely 0.
     */
    @Column
    private int inventoryCount; //库存记录数
    /**
     * Counts only undeleted product_image rows whose productCode equals this product's code.
     * count(*) yields 0, never null, when there are none; two images with one deleted gives 1.
     */
    @Column
    private int imageCount; //图片数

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

    public int getInventoryCount() {
        return inventoryCount;
    }

    public void setInventoryCount(int inventoryCount) {
        this.inventoryCount = inventoryCount;
    }

    public int getImageCount() {
        return imageCount;
    }

    public void setImageCount(int imageCount) {
        this.imageCount = imageCount;
    }
}
