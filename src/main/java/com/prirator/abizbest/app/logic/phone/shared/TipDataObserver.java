/*
 * Ties popup visibility to the tip adapter. A change with results shows the popup under the search
 * bar, and an invalidation, sent when there are no results, closes it.
 */
package com.prirator.abizbest.app.logic.phone.shared;

import android.database.DataSetObserver;

class TipDataObserver extends DataSetObserver {

    final BaseSearchFragment fragment;

    TipDataObserver(BaseSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged() {
        // The check keeps an open popup from being shown again on each keystroke.
        if(!fragment.tipPopup.isShowing()) {
            fragment.tipPopup.showAsDropDown(fragment.searcherLayout);
        }

    }

    @Override
    public void onInvalidated() {
        fragment.tipPopup.dismiss();
    }
}
