package com.prirator.abizbest.app.logic.phone.home.callback;

/**
 * 搜索提示回调: a tip chosen in the tip list is handed to the search screen.
 */
public interface SearchCallback {

    /**
     * Called with the text of the tip the user picked.
     */
    void onTipSelected(String tip);
}
