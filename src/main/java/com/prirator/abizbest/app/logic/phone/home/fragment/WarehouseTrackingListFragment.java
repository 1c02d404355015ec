/*
 * Warehouse tracking result list on top of DataListFragment: WarehouseTrackingDataSource fetches
 * pages, WarehouseTrackingAdapter renders rows, and the list_count string shows the record count.
 * Tapping a row opens the tracking detail screen with the row's bill number as id.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.prirator.abizbest.app.data.inventory.WarehouseTrackingListItem;
import com.prirator.abizbest.app.logic.DataPagerAdapter;
import com.prirator.abizbest.app.logic.phone.home.adapter.WarehouseTrackingAdapter;
import com.prirator.abizbest.app.logic.phone.inventory.activity.WarehouseTrackingMainActivity;
import com.prirator.abizbest.app.logic.phone.shared.fragment.DataListFragment;
import com.prirator.abizbest.app.moblie.R;

import java.text.MessageFormat;

public class WarehouseTrackingListFragment extends DataListFragment<WarehouseTrackingListItem> {

    final SearchFragment fragment;

    WarehouseTrackingListFragment(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected ListCallback<WarehouseTrackingListItem> createCallback() {
        // Each call builds a fresh data source, and all of them read the same search fragment's
        // filter state.
        return new WarehouseTrackingDataSource(this);
    }

    @Override
    protected DataPagerAdapter<WarehouseTrackingListItem> createAdapter() {
        return new WarehouseTrackingAdapter(getActivity());
    }

    @Override
    protected void updateCount(TextView text, DataPagerAdapter<WarehouseTrackingListItem> adapter) {
        // Only the record count fills {0}; e.g. 25 records put 25 there.
        text.setText(MessageFormat.format(getString(R.string.list_count), String.valueOf(adapter.getRecordCount())));
    }

    @Override
    protected void onListItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        WarehouseTrackingListItem listItem = (WarehouseTrackingListItem) adapterView.getAdapter().getItem(i);
        Intent intent = new Intent(getActivity(), WarehouseTrackingMainActivity.class);
        // The bill number, not the list position, identifies the record for the detail screen.
        intent.putExtra("id", listItem.getBillNo());
        startActivity(intent);
    }
}
