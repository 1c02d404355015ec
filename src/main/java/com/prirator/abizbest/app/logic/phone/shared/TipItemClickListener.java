/*
 * Handles a tapped suggestion by copying its text into the search field and then running the
 * search button's click path, which submits, closes the popup and hides the keyboard.
 */
package com.prirator.abizbest.app.logic.phone.shared;

import android.view.View;
import android.widget.AdapterView;

class TipItemClickListener  implements AdapterView.OnItemClickListener {

    final BaseSearchFragment fragment;

    TipItemClickListener(BaseSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // setText fires SearchTextWatcher and refilters with the chosen text before the submit
        // below.
        fragment.searchText.setText(fragment.adapter.getDataItem(position).getText());
        fragment.onClick(fragment.searchButton);
    }
}
