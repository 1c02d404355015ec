/*
 * Rx supplier that asks the presenter's listCallback for items, handing it the adapter; when no
 * callback is set it returns null instead of a list.
 */
package com.prirator.abizbest.app.logic.phone.shared.fragment;

import java.util.List;

import rx.functions.Func0;

class DataSupplier implements Func0 {

    final DataListFragment presenter;

    DataSupplier(DataListFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public Object call() {
        return loadData();
    }

    public List loadData() {
        return presenter.listCallback == null ? null : presenter.listCallback.getItems(presenter.adapter);
    }
}
