/*
 * Warehouse-out result list on top of DataListFragment: WarehouseOutDataSource fetches pages,
 * WarehouseOutAdapter renders rows, and the hint pattern shows the record count and total amount.
 * Tapping a row opens the detail screen for its bill number.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.prirator.abizbest.app.data.inventory.WarehouseOutListItem;
import com.prirator.abizbest.app.logic.DataPagerAdapter;
import com.prirator.abizbest.app.logic.phone.home.adapter.WarehouseOutAdapter;
import com.prirator.abizbest.app.logic.phone.inventory.activity.WarehouseOutMainActivity;
import com.prirator.abizbest.app.logic.phone.shared.fragment.DataListFragment;
import com.prirator.abizbest.common.TextFormat;

import java.text.MessageFormat;

public class WarehouseOutListFragment extends DataListFragment<WarehouseOutListItem> {
    final SearchFragment fragment;
    final String hint;

    WarehouseOutListFragment(SearchFragment fragment, String hint) {
        this.fragment = fragment;
        this.hint = hint;
    }

    @Override
    protected ListCallback<WarehouseOutListItem> createCallback() {
        // Each call builds a fresh data source, and all of them read the same search fragment's
        // filter state.
        return new WarehouseOutDataSource(this);
    }

    @Override
    protected DataPagerAdapter<WarehouseOutListItem> createAdapter() {
        return new WarehouseOutAdapter(getActivity());
    }

    @Override
    protected void updateCount(TextView text, DataPagerAdapter<WarehouseOutListItem> adapter) {
        // {0} gets the record count and {1} the money-formatted amount the data source stored on
        // page 0; e.g. 7 records fill {0} with 7.
        text.setText(MessageFormat.format(hint, String.valueOf(adapter.getRecordCount()), TextFormat.formatMoney(adapter.getProperties().getDouble("amount"))));
    }

    @Override
    protected void onListItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        WarehouseOutListItem listItem = (WarehouseOutListItem) adapterView.getAdapter().getItem(i);
        Intent intent = new Intent(getActivity(), WarehouseOutMainActivity.class);
        // The detail screen receives the bill number under the id extra.
        intent.putExtra("id", listItem.getBillNo());
        startActivity(intent);
    }
}
