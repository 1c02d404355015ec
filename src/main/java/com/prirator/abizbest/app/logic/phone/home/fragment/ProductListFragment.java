/*
 * Shows the product list as a paged DataListFragment: ProductAdapter renders rows, the owning
 * ProductFragment supplies data as the list callback, and the hint pattern formats the record
 * count. A row tap opens the product screen for that item.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.prirator.abizbest.app.data.product.ProductListItem;
import com.prirator.abizbest.app.logic.DataPagerAdapter;
import com.prirator.abizbest.app.logic.phone.home.adapter.ProductAdapter;
import com.prirator.abizbest.app.logic.phone.product.activity.MainActivity;
import com.prirator.abizbest.app.logic.phone.shared.fragment.DataListFragment;

import java.text.MessageFormat;

public class ProductListFragment extends DataListFragment<ProductListItem> {

    final ProductFragment fragment;
    final String hint;

    ProductListFragment(ProductFragment fragment, String hint) {
        this.fragment = fragment;
        this.hint = hint;
    }

    @Override
    protected void updateCount(TextView text, DataPagerAdapter<ProductListItem> adapter) {
        // The hint is a MessageFormat pattern whose {0} receives the total record count; e.g. a
        // count of 12 fills {0} with 12.
        text.setText(MessageFormat.format(hint, String.valueOf(adapter.getRecordCount())));
    }

    @Override
    protected ListCallback<ProductListItem> createCallback() {
        return this.fragment;
    }

    @Override
    protected DataPagerAdapter<ProductListItem> createAdapter() {
        return new ProductAdapter(getActivity());
    }

    @Override
    protected void onListItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Positions at or beyond the adapter's item count open nothing.
        if (i < adapterView.getAdapter().getCount()) {
            ProductListItem item = (ProductListItem) adapterView.getAdapter().getItem(i);
            Intent intent = new Intent(getActivity(), MainActivity.class);
            intent.putExtra("product_id", item.getCode());
            // The product screen gets the item's code and the ProductFragment's current pager
            // location index.
            intent.putExtra("pager_location_index", fragment.pagerLocation.getLocationIndex());
            getActivity().startActivity(intent);
        }
    }

}
