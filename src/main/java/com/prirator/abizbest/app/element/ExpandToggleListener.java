/*
 * Click handler that toggles an ExpandableFilterItem's list container between visible and gone.
 */
package com.prirator.abizbest.app.element;

import android.view.View;

class ExpandToggleListener implements View.OnClickListener{

    final ExpandableFilterItem owner;


    ExpandToggleListener(ExpandableFilterItem owner){

        this.owner = owner;
    }

    @Override
    public void onClick(View view) {

        owner.listContainer.setVisibility(owner.listContainer.getVisibility() == View.GONE?View.VISIBLE:View.GONE);
        // Visibility is read after the toggle, so the selector icon is enabled while the list is
        // hidden and disabled while it is shown.
        owner.selectorButton.setEnabled(owner.listContainer.getVisibility() == View.GONE);


    }

}
