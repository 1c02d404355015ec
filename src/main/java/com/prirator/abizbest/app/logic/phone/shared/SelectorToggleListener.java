/*
 * Toggles a selector row's option list between shown and hidden on each header click, and enables
 * the arrow image only while the list is hidden.
 */
package com.prirator.abizbest.app.logic.phone.shared;

import android.view.View;

class SelectorToggleListener implements View.OnClickListener {
    final FilterFragment.SelectorItem selectorItem;

    SelectorToggleListener(FilterFragment.SelectorItem selectorItem) {
        this.selectorItem = selectorItem;
    }

    @Override
    public void onClick(View v) {
        selectorItem.listLayout.setVisibility(selectorItem.listLayout.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
        selectorItem.toggleButton.setEnabled(selectorItem.listLayout.getVisibility() == View.GONE);
    }

}
