/*
 * Runs the search fragment's search when the keyboard's search action is pressed, by hiding the
 * keyboard and calling the same onClick used for a tap on titleText.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {

    final SearchFragment fragment;

    SearchEditorActionListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            fragment.onClick(fragment.titleText);
            handled = true;
        }
        // Only the search action reports handled; other actions return false so the editor applies
        // its default behavior.
        return handled;
    }
}
