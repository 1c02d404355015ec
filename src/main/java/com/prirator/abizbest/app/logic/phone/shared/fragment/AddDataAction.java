/*
 * Rx action that appends a loaded list of items to the presenter's adapter through addData; a null
 * list adds nothing.
 */
package com.prirator.abizbest.app.logic.phone.shared.fragment;

import java.util.List;

import rx.functions.Action1;

class AddDataAction implements Action1 {

    final DataListFragment presenter;

    AddDataAction(DataListFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object o) {
        addResults((List)o);
    }

    public void addResults(List datas) {
        if (datas != null) {
            presenter.adapter.addData(datas);
        }
    }
}
