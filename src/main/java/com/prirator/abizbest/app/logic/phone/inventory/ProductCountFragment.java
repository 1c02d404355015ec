/*
 * Shows a product list whose rows come from the owning ProductListFragment's dialog adapter, with
 * a counter filled from that adapter's record count through a pattern given at construction; list
 * callbacks go to the parent fragment.
 */
package com.prirator.abizbest.app.logic.phone.inventory;

import android.widget.TextView;

import com.prirator.abizbest.app.data.product.ProductListItem;
import com.prirator.abizbest.app.logic.DataPagerAdapter;
import com.prirator.abizbest.app.logic.phone.shared.fragment.DataListFragment;

import java.text.MessageFormat;

public class ProductCountFragment extends DataListFragment<ProductListItem> {

    final ProductListFragment owner;
    final String countFormat;

    ProductCountFragment(ProductListFragment owner, String countFormat) {
        this.owner = owner;
        this.countFormat = countFormat;
    }

    /**
     * The count is passed as a string, so MessageFormat inserts it as plain text: with a pattern
     * "{0} items" and 1234 records the counter reads "1234 items", with no grouping separator.
     */
    @Override protected void updateCount(TextView counter, DataPagerAdapter<ProductListItem> adapter) {
        counter.setText(MessageFormat.format(countFormat, String.valueOf(adapter.getRecordCount())));
    }

    @Override protected ListCallback<ProductListItem> createCallback() {
        return (ListCallback) getParentFragment();
    }

    @Override protected DataPagerAdapter<ProductListItem> createAdapter() {
        return owner.dialog.adapter;
    }

}
