/*
 * Gets the group stored by the create task and fills it into the supplier form. On either outcome
 * the progress dialogs close and the add button is enabled again.
 */
package com.prirator.abizbest.app.logic.phone.baseinfomation.fragment;

import com.prirator.abizbest.app.db.SupplierGroup;
import com.prirator.abizbest.app.moblie.R;
import com.prirator.abizbest.common.DialogHelper;
import com.prirator.support.v1.util.ToastUtils;

import sunset.gitcore.android.observable.BaseSubscriber;

/**
 * A created group becomes the supplier's group, and both group dialogs close.
 */
class GroupCreateSubscriber extends BaseSubscriber<SupplierGroup> {
    final SupplierEditorFragment fragment;

    GroupCreateSubscriber(SupplierEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(SupplierGroup group) {
        DialogHelper.getInstance().dismissDialogs();
        fragment.addGroupButton.setEnabled(true);
        fragment.groupContentView.setText(group.getName());
        // groupCode is the value the submit task saves as the supplier's group.
        fragment.groupCode = group.getCode();
        // Both dialogs are closed, the add dialog first. addGroupDialog and groupDialog must both
        // be set on the fragment by now.
        fragment.addGroupDialog.dismiss();
        fragment.groupDialog.dismiss();
    }

    @Override
    public void onError(Throwable e) {
        DialogHelper.getInstance().dismissDialogs();
        fragment.addGroupButton.setEnabled(true);
        // On failure both group dialogs stay open, so the name can be sent again.
        ToastUtils.createByDefault(fragment.getActivity(), R.string.warehouse_tracking_enter_input_fail);
    }
}
