/*
 * Reads the single integer row of a view that counts live suppliers left-joined to their live main
 * contacters.
 */
package com.prirator.abizbest.app.data.supplier;

import com.prirator.support.v1.database.annotations.Column;
import com.prirator.support.v1.database.annotations.View;

/**
 * Description: 供应商统计
 */
@View(query="select DISTINCT count(a.id) as count from (select * from supplier where isDeleted=0) as a "
        + "left join supplier_contracter on a.code = supplier_contracter.supplierCode "
        + "and supplier_contracter.isDeleted=0 and supplier_contracter.isMain = 1")
public class SupplierListItemCount
{
    /**
     * Each joined row counts: a supplier with no match adds 1, while one matching two main
     * contacters adds 2.
     */
    @Column
    private int count;

    public int getCount()
    {
        return count;
    }

    public void setCount(int count)
    {
        this.count = count;
    }
}
