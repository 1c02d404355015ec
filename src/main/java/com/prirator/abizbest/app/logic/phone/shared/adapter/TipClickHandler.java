/*
 * Sends a tap on a suggestion's text to the list's item click listener, reading the row position
 * from the PositionTag set in getView and passing getItemId of it, which equals the position.
 */
package com.prirator.abizbest.app.logic.phone.shared.adapter;

import android.view.View;

class TipClickHandler implements View.OnClickListener {

	final TipAdapter adapter;

    TipClickHandler(TipAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
	public void onClick(View view) {
        TipAdapter.PositionTag tag = (TipAdapter.PositionTag) view.getTag();
        adapter.listview.getOnItemClickListener().onItemClick(adapter.listview,view,tag.position,adapter.getItemId(tag.position));
    }


}
