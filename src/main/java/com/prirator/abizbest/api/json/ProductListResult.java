package com.prirator.abizbest.api.json;

import com.prirator.abizbest.app.data.product.ProductListItem;

import java.util.List;

/**
 * One page of products; count is the total of the whole filtered list.
 */
public class ProductListResult {

    /**
     * Total over every page of the filtered list, so it can exceed list.size().
     */
    private int count; //总条数
    private List<ProductListItem> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ProductListItem> getList() {
        return list;
    }

    public void setList(List<ProductListItem> list) {
        this.list = list;
    }
}
