package com.prirator.abizbest.app.logic.phone.baseinfomation.fragment;

import com.prirator.abizbest.api.Api;
import com.prirator.abizbest.api.ApiCall;
import com.prirator.abizbest.api.ApiException;
import com.prirator.abizbest.app.SessionManager;
import com.prirator.abizbest.app.db.SupplierGroup;

/**
 * Stores a new supplier group in the local database (the server has no call for it).
 */
class GroupCreateTask implements ApiCall<SupplierGroup> {
    final SupplierEditorFragment fragment;
    final String groupName;

    GroupCreateTask(SupplierEditorFragment fragment, String groupName) {
        this.fragment = fragment;
        this.groupName = groupName;
    }

    @Override
    public SupplierGroup call(Api api) throws ApiException {
        SupplierGroup group = new SupplierGroup();
        // A time stamp keeps the local id and code apart from the small ids the server hands out.
        group.setId(System.currentTimeMillis());
        // The code is the id as text, e.g. id 123 gives "123"; GroupCreateSubscriber stores it as
        // the supplier's groupCode.
        group.setCode(String.valueOf(group.getId()));
        group.setName(groupName);
        SessionManager.INSTANCE.getSession().getDbClient().insert(group);
        return group;
    }
}
