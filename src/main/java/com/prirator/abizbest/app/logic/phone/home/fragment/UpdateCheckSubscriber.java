/*
 * Handles the result of the app update check; a null result is ignored. For a result that is not a
 * pre-download, the main fragment first refreshes and shows its warning. The update dialog is then
 * shown with a no-op action and an action that calls LogicActivity.startStopApp, and an analytics
 * event is reported. A failed check only reports a different event.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import com.prirator.abizbest.api.ApiObserver;
import com.prirator.abizbest.api.json.UpdateResult;
import com.prirator.abizbest.app.SessionManager;
import com.prirator.abizbest.common.DialogHelper;

/**
 * 更新检测订阅者.
 */
class UpdateCheckSubscriber extends ApiObserver<UpdateResult> {
    final MainFragment mainFragment;

    UpdateCheckSubscriber(MainFragment mainFragment) {
        this.mainFragment = mainFragment;
    }

    @Override
    public void onData(UpdateResult updateResult) {
        if (updateResult == null) {
            return;
        }

        // For a pre-download result the refresh is skipped, but the dialog is still shown.
        if (!updateResult.isPreDownload()) {
            mainFragment.refreshAndShowWarning();
        }

        //提示用户更新版本
        DialogHelper.getInstance().showUpdateDialog(mainFragment.getActivity(), updateResult.isPreDownload(), updateResult.isMust(),
                updateResult.getVersion(), updateResult.getDescription(), updateResult.getUrl(), new NoOpAction(this), new OpenLogicAction(this));

        SessionManager.INSTANCE.reportEvent("41005");
    }

    @Override
    public void onError(Throwable e) {
        //记录检测版本更新失败
        SessionManager.INSTANCE.reportEvent("41006");

    }

}
