package com.prirator.abizbest.app.logic.phone.baseinfomation.fragment;

import com.prirator.abizbest.api.json.GetProductCodeResult;
import com.prirator.abizbest.app.AppEventBus;
import com.prirator.abizbest.common.DialogHelper;

import sunset.gitcore.android.observable.BaseSubscriber;

/**
 * Hands the suggested code to the form through the event bus, where the name/code element listens.
 */
class UserDataLoadSubscriber extends BaseSubscriber<GetProductCodeResult> {
    final ProductEditFragment fragment;

    UserDataLoadSubscriber(ProductEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(GetProductCodeResult result) {
        DialogHelper.getInstance().dismissDialogs();
        // A null reply is not posted; the element fills the code only while its field is empty, so
        // a late reply never overwrites typing.
        if (result != null) {
            AppEventBus.getInstance().post(result);
        }
    }

    /**
     * Without a suggestion the code is simply typed in.
     */
    @Override
    public void onError(Throwable e) {
        DialogHelper.getInstance().dismissDialogs();
    }
}
