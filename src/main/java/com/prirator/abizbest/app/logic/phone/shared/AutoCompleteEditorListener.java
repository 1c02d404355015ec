/*
 * Handles the keyboard's search action on the search box's text field. It closes the suggestion
 * drop-down, then runs the search by passing the search button to the box's click handler.
 */
package com.prirator.abizbest.app.logic.phone.shared;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class AutoCompleteEditorListener implements TextView.OnEditorActionListener {
    final SearchBox searchBox;

    AutoCompleteEditorListener(SearchBox searchBox) {
        this.searchBox = searchBox;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;

        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH: {
                /* 关闭提示窗 */
                searchBox.searchText.dismissDropDown();
                searchBox.onClick(searchBox.searchButton);
                handled = true;
                break;
            }
        }

        // Any other action returns false, which leaves it to the default handling.
        return handled;
    }
}
