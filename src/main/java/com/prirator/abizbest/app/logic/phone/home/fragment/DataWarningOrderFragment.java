package com.prirator.abizbest.app.logic.phone.home.fragment;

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
        super.initSections();
        // 8 is the value of View.GONE, so the top bar is hidden.
        getActionBar().setVisibility(8);
    }

}
