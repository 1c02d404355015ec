/*
 * Finishes a switch of search type on the search fragment's handler. Message 101 carries the type
 * index 0 to 5 as obj. The handler sets the type label, calls showCategory with that index, then
 * reruns or clears the search and closes the type popup.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.prirator.abizbest.app.moblie.R;

class SearchMessageHandler extends Handler {

    final SearchFragment fragment;

    SearchMessageHandler(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // obj is unboxed before what is checked, so every message sent here must carry an Integer.
        int id = (int) msg.obj;
        switch (msg.what) {
            case 101:
                // Each index picks its own label string and passes the same number to
                // showCategory; an index outside 0 to 5 changes neither.
                if (id == 0) {
                    fragment.searchTypeView.setText(fragment.getString(R.string.home_main_search_product));
                    fragment.showCategory(0);
                } else if (1 == id) {
                    fragment.searchTypeView.setText(fragment.getString(R.string.home_main_search_supplier));
                    fragment.showCategory(1);
                } else if (2 == id) {
                    fragment.searchTypeView.setText(fragment.getString(R.string.home_main_tab_order));
                    fragment.showCategory(2);
                } else if (3 == id) {
                    fragment.searchTypeView.setText(fragment.getString(R.string.home_main_search_in));
                    fragment.showCategory(3);
                } else if (4 == id) {
                    fragment.searchTypeView.setText(fragment.getString(R.string.home_main_search_out));
                    fragment.showCategory(4);
                } else if (5 == id) {
                    fragment.searchTypeView.setText(fragment.getString(R.string.home_main_search_tracking));
                    fragment.showCategory(5);
                }
                //如果搜索框中有值则进行搜索，否则清空搜索框
                if (!TextUtils.isEmpty(fragment.searchEdit.getText())) {
                    // Searching reuses the titleText click path, and the product list container is
                    // made visible afterwards.
                    fragment.onClick(fragment.titleText);
                    fragment.productListContainer.setVisibility(View.VISIBLE);
                } else {
                    fragment.searchEdit.setText("");
                }
                fragment.filterPopup.dismiss();
                break;
        }
    }
}
