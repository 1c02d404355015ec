/*
 * An OrderFragment whose action bar is hidden once its sections are set up; it keeps an optional
 * DataWaringFragment reference, which the no-argument constructor sets to null.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import android.view.View;

public class  DataWarningOrderFragment extends OrderFragment {

    final DataWaringFragment dataWarningFragment;

    public DataWarningOrderFragment() {
        this(null);
    }

    DataWarningOrderFragment(DataWaringFragment dataWaringFragment) {
        super();
        this.dataWarningFragment = dataWaringFragment;
    }

    @Override
    protected void initSections() {
        // The parent's sections are initialised first, so the action bar exists before it is
        // hidden.
        super.initSections();
        // The top bar is hidden.
        getActionBar().setVisibility(View.GONE);
    }

}
