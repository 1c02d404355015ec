/*
 * List fragment for the products of a warehouse tracking. It delegates list callbacks to the
 * owning enter fragment and builds rows with WarehouseTrackingProductAdapter. Its header shows the
 * session's last sync time instead of an item count, and updateCount is empty, so the header text
 * is never overwritten with a count.
 */
package com.prirator.abizbest.app.logic.phone.inventory.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prirator.abizbest.app.SessionManager;
import com.prirator.abizbest.app.data.inventory.WarehouseTrackingProductItem;
import com.prirator.abizbest.app.logic.DataPagerAdapter;
import com.prirator.abizbest.app.logic.phone.inventory.adapter.WarehouseTrackingProductAdapter;
import com.prirator.abizbest.app.logic.phone.shared.fragment.DataListFragment;
import com.prirator.abizbest.app.moblie.R;
import com.prirator.support.v1.util.DateUtils;

import java.text.MessageFormat;

/**
 * List fragment showing the warehouse tracking products.
 *
 */
public class WarehouseTrackingProductListFragment extends DataListFragment<WarehouseTrackingProductItem> {
    final WarehouseTrackingEnterFragment enterFragment;

    WarehouseTrackingProductListFragment(WarehouseTrackingEnterFragment enterFragment) {
        this.enterFragment = enterFragment;
    }

    @Override
    protected ListCallback<WarehouseTrackingProductItem> createCallback() {
        // The enter fragment handles list events, so it must implement ListCallback for product
        // items.
        return enterFragment;
    }

    @Override
    protected DataPagerAdapter<WarehouseTrackingProductItem> createAdapter() {
        // A new adapter is created with the hosting activity, so the fragment must be attached
        // when this runs.
        return new WarehouseTrackingProductAdapter(getActivity());
    }

    /**
     * Left empty on purpose of keeping the header text, which holds the sync time rather than a
     * count.
     */
    @Override
    protected void updateCount(
            TextView text,
            DataPagerAdapter<WarehouseTrackingProductItem> adapter) {

    }

    @Override
    protected View createHeaderView(LayoutInflater inflater, ViewGroup parent) {
        View header =
                inflater.inflate(R.layout.listview_header_2, parent, false);

        // The view with id list_count is reused here to show the sync time.
        TextView synctimeText = (TextView) header.findViewById(R.id.list_count);
        // The last sync date is formatted with the 24-hour pattern yyyy-MM-dd HH:mm:ss and
        // inserted into the order_main_synctime string's placeholder through MessageFormat.
        synctimeText.setText(MessageFormat.format(getString(R.string.order_main_synctime),
                DateUtils.formatDate(SessionManager.INSTANCE.getSession().getLastSyncDate(),
                        "yyyy-MM-dd HH:mm:ss")));

        return header;
    }
}
