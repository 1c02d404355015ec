/*
 * Reacts to a pick in the search-type list. It hides history, the search container and all result
 * lists, and sets the fragment's category and input hint for positions 0 to 5. It then passes the
 * category to searchListFragment and sends message 101 to the fragment's handler, which updates
 * the label and runs or clears the search.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.prirator.abizbest.app.moblie.R;

class SearchTypeItemClickListener implements AdapterView.OnItemClickListener {

    final SearchFragment fragment;

    SearchTypeItemClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.historyLayout.setVisibility(View.GONE);
        fragment.searchContainer.setVisibility(View.GONE);
        fragment.hideAllLists();

        //通知 handler 切换搜索类型
        Message message = new Message();
        // Position, obj and category always hold the same number; e.g. position 3 sets category 3
        // and the warehouse-enter search hint.
        if (position == 0) {
            message.obj = 0;
            fragment.category = 0;
            fragment.searchEdit.setHint(R.string.home_main_product_search_hint);
        } else if (1 == position) {
            message.obj = 1;
            fragment.category = 1;
            fragment.searchEdit.setHint(R.string.home_main_supplier_search_hint);
        } else if (2 == position) {
            message.obj = 2;
            fragment.category = 2;
            fragment.searchEdit.setHint(R.string.home_main_product_order_hint);
        } else if (3 == position) {
            message.obj = 3;
            fragment.category = 3;
            fragment.searchEdit.setHint(R.string.home_main_inventory_warehouseenter_search_hint);
        } else if (4 == position) {
            message.obj = 4;
            fragment.category = 4;
            fragment.searchEdit.setHint(R.string.home_main_inventory_warehouseout_search_hint);
        } else if (5 == position) {
            message.obj = 5;
            fragment.category = 5;
            fragment.searchEdit.setHint(R.string.home_main_inventory_tracking_search_hint);
        }
        fragment.searchListFragment.setCategory(fragment.category);
        message.what = 101;
        // sendMessage queues the message, so the label change and search run on the handler's
        // looper after this click returns.
        fragment.handler.sendMessage(message);
    }
}
