/*
 * Forwards list item clicks, with the same arguments, to the presenter's handleItemClick, but only
 * when the position lies inside the adapter's count.
 */
package com.prirator.abizbest.app.logic.phone.shared;

import android.view.View;
import android.widget.AdapterView;

class TipItemClickForwarder implements AdapterView.OnItemClickListener {

    final PagedListFragment presenter;

    TipItemClickForwarder(PagedListFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With 10 items, a click that reports position 10 or higher is ignored.
        if(position < parent.getAdapter().getCount()) {
            presenter.handleItemClick(parent,view,position,id);
        }
    }
}
