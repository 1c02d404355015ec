/*
 * Handles the result of a manual update check started from the settings page. A non-null result
 * opens the update dialog with its download, version and URL details and an ActivityRestartAction,
 * while null means no update and shows a toast. A failure dismisses the progress dialog, shows a
 * toast and reports an event. onFinish syncs the version badge with the update flag in
 * SessionManager.
 */
package com.prirator.abizbest.app.logic.phone.settings.fragment;

import android.view.View;

import com.prirator.abizbest.api.ApiObserver;
import com.prirator.abizbest.api.json.UpdateResult;
import com.prirator.abizbest.app.SessionManager;
import com.prirator.abizbest.app.moblie.R;
import com.prirator.abizbest.common.DialogHelper;
import com.prirator.support.v1.util.ToastUtils;

class UpdateSubscriber extends ApiObserver<UpdateResult> {

    final MainFragment fragment;

    UpdateSubscriber(MainFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onFinish() {
        // versionBadge is set only on the settings page, the only page with the update-check
        // button.
        fragment.versionBadge.setVisibility(SessionManager.INSTANCE.isUpdateAvailable() ?
                View.VISIBLE : View.GONE);
    }

    @Override
    public void onData(UpdateResult result) {
        // The progress dialog is dismissed first so it is gone before the update dialog or the
        // toast appears.
        DialogHelper.getInstance().dismissDialogs();
        if (result != null) {
            DialogHelper.getInstance().showUpdateDialog(
                fragment.getActivity(),
                result.isPreDownload(),
                result.isMust(),
                result.getVersion(),
                result.getDescription(),
                result.getUrl(),
                null,
                new ActivityRestartAction(this));
            SessionManager.INSTANCE.reportEvent("41005");
        } else
            ToastUtils.createByDefault(fragment.getActivity(), R.string.settings_settings_noupdate);
    }

    @Override
    public void onError(Throwable ex) {
        DialogHelper.getInstance().dismissDialogs();
        ToastUtils.createByDefault(fragment.getActivity(), R.string.settings_update_failed);
        SessionManager.INSTANCE.reportEvent("41006");
    }
}
