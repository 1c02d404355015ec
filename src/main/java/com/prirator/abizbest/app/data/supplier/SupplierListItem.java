/*
 * Supplies the rows of the supplier list: each non-deleted supplier with the name and mobile
 * number of its main contact, read through a view by the database framework into plain fields.
 */
package com.prirator.abizbest.app.data.supplier;

import com.prirator.support.v1.database.annotations.Column;
import com.prirator.support.v1.database.annotations.PrimaryKey;
import com.prirator.support.v1.database.annotations.View;

/**
 * 供应商列表项, with the main contact. Same FROM as SupplierListItemCount.
 */
@View(query = "select a.id as id, a.code as code, a.name as name, a.displayCode as displayCode, "
        + "supplier_contracter.contacterName as contacterName, supplier_contracter.mobie as mobie "
        + "from (select * from supplier where isDeleted=0) as a "
        + "left join supplier_contracter on a.code = supplier_contracter.supplierCode "
        + "and supplier_contracter.isDeleted=0 and supplier_contracter.isMain = 1")
public class SupplierListItem {
    /**
     * The supplier id. A supplier with two live contacts flagged isMain = 1 comes back as two rows
     * with this same id, while one with no such contact comes back once.
     */
    @PrimaryKey
    @Column
    private long id;
    @Column
    private String code; //供应商编号
    @Column
    private String name; //供应商名称
    @Column
    private String displayCode; //自定义编号
    /**
     * Comes from the left join on supplier_contracter, so it is null when no live main contact
     * exists; the supplier row itself is never dropped for lack of a contact.
     */
    @Column
    private String contacterName; //主联系人
    @Column
    private String mobie; //手机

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
}
