/*
 * Maps each row of a database view to one bean: the view joins product-to-supplier links with live
 * suppliers and their main contact, and adds two figures computed per row from non-deleted orders,
 * the unit price on the newest order line and the number of orders. The database framework fills
 * the @Column fields, and the class holds no logic beyond plain accessors.
 */
package com.prirator.abizbest.app.data.product;

import com.prirator.support.v1.database.annotations.Column;
import com.prirator.support.v1.database.annotations.PrimaryKey;
import com.prirator.support.v1.database.annotations.View;

/**
 * 商品的供应商: the supplier (a), its main contact (b) and the product_supplier link (c). lastPrice and
 * orderCount come from this supplier's orders of the product.
 */
@View(query = "select a.id as id, a.name as name, a.displayCode as displayCode, "
        + "b.contacterName as contacterName, b.mobie as mobie, "
        + "(select p.unitPrice from order_ as o inner join order_product as p on p.orderCode = o.id "
        + "where o.isDeleted=0 and o.supplierCode = a.code and p.productCode = c.productCode "
        + "order by o.purchaseOrderDate desc, o.id desc limit 1) as lastPrice, "
        + "(select count(distinct o.id) from order_ as o inner join order_product as p on p.orderCode = o.id "
        + "where o.isDeleted=0 and o.supplierCode = a.code and p.productCode = c.productCode) as orderCount "
        + "from product_supplier as c inner join (select * from supplier where isDeleted=0) as a on a.code = c.supplierCode "
        + "left join supplier_contracter as b on b.supplierCode = a.code and b.isDeleted=0 and b.isMain = 1")
public class ProductSupplierItem {
    /**
     * This is the supplier's id (a.id), not the link row's id, so two links to the same supplier
     * give rows with the same key.
     */
    @PrimaryKey
    @Column
    private long id;
    @Column
    private String name; //供应商名称
    @Column
    private String displayCode; //自定义编号
    @Column
    private String contacterName; //主联系人
    @Column
    private String mobie; //手机
    /**
     * The unit price of the line on the order with the latest purchaseOrderDate, with ties broken
     * by the higher order id. If that order has several lines for the product, the query does not
     * fix which one is taken. With no matching order the subquery yields NULL.
     */
    @Column
    private double lastPrice; //最近采购价
    /**
     * Counts distinct orders, not lines: for orders 5 and 7, where order 5 lists the product
     * twice, the count is 2.
     */
    @Column
    private int orderCount; //采购次数

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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

    public double getLastPrice() {
        return lastPrice;
    }

    public void setLastPrice(double lastPrice) {
        this.lastPrice = lastPrice;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }
}
