/*
 * Search fragment for the tracking-entry screen. It hands its search callbacks to the owning enter
 * fragment and fills its suggestion list through a TrackingProductTipFilter that matches text
 * against that fragment's products. It turns off instant search, and text changes trigger no extra
 * work.
 */
package com.prirator.abizbest.app.logic.phone.inventory.fragment;

import android.widget.ListView;

import com.prirator.abizbest.app.data.DataTip;
import com.prirator.abizbest.app.logic.phone.shared.adapter.TipAdapter;
import com.prirator.abizbest.app.logic.phone.shared.fragment.DataSearchFragment;
import com.prirator.abizbest.app.moblie.R;

public class TipSearchFragment extends DataSearchFragment<DataTip> {
    final WarehouseTrackingEnterFragment enterFragment;

    TipSearchFragment(WarehouseTrackingEnterFragment enterFragment) {
        this.enterFragment = enterFragment;
    }

    @Override
    protected SearchCallback createCallback() {
        // The enter fragment receives the search events, so it must implement SearchCallback.
        return enterFragment;
    }

    @Override
    protected TipAdapter<DataTip> createTipAdapter(ListView listView) {
        TipAdapter<DataTip> adapter = new TipAdapter<DataTip>(this.getActivity(), DataTip.class,
                listView);

        // Suggestions are computed locally from the tracking item's products rather than fetched.
        adapter.setFilter(new TrackingProductTipFilter(this));

        return adapter;
    }

    @Override
    protected String getSearchHint() {
        return this.getString(R.string.warehouse_tracking_enter_input_search_hint);
    }

    protected boolean isInstantSearch() {
        return false;
    }

    /**
     * Left empty, so typing alone runs no extra action here.
     */
    protected void onSearchTextChanged(String text) {

    }

}
