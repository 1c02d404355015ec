/*
 * Handles the server's answer to a sync check and decides whether to download, warn or report that
 * there is no new data. Each flag counts as set only when its string equals "1". When hasFile is
 * set, sameVersion and downloadReady must also be set before the guid, status and record id are
 * stored on the fragment's userInfo and HomeFragment.startSync is called with the download
 * endpoint. When hasFile is neither empty nor "1", a user who has never synced gets a dialog
 * offering the sync guide, and other users get a toast. Every path, including errors, calls
 * DialogHelper's dismissDialogs.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import android.graphics.Color;

import com.alibaba.fastjson.JSON;
import com.prirator.abizbest.api.ApiObserver;
import com.prirator.abizbest.api.json.CheckSyncResult;
import com.prirator.abizbest.app.AppModule;
import com.prirator.abizbest.app.SessionManager;
import com.prirator.abizbest.app.moblie.R;
import com.prirator.abizbest.common.DialogHelper;
import com.prirator.support.v1.diagnostics.android.Log;
import com.prirator.support.v1.util.StringUtils;
import com.prirator.support.v1.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import sunset.gitcore.android.widget.CustomAlertDialog;

class CheckSyncSubscriber extends ApiObserver<CheckSyncResult> {
    final HomeFragment homeFragment;

    CheckSyncSubscriber(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    /**
     * On a failed request, the open dialogs are closed, a sync-error toast is shown on top of the
     * activity, and the throwable is reported to analytics.
     */
    @Override
    public void handleError(Throwable throwable) {
        DialogHelper.getInstance().dismissDialogs();
        ToastUtils.createOnTop(homeFragment.getActivity(), R.string.sync_error_tip);
        MobclickAgent.reportError(homeFragment.getActivity(), throwable);
    }

    @Override
    public void onData(CheckSyncResult checkSyncResult) {
        // Logs the whole result as JSON under the devlog tag before any branching.
        Log.i("devlog", JSON.toJSONString(checkSyncResult));

        // 检查是否存在新数据
        if (StringUtils.isNullOrEmpty(checkSyncResult.getHasFile())
                || checkSyncResult.getHasFile().equals("1")) {

            // 检查是否是同一版本
            if (!StringUtils.isNullOrEmpty(checkSyncResult.getHasFile())
                    && checkSyncResult.isSameVersion().equals("1")) {
                // Reached only when hasFile is "1" and sameVersion is "1"; the repeated non-empty
                // check on hasFile is already true here.
                if (!StringUtils.isNullOrEmpty(checkSyncResult.getHasFile())
                        && checkSyncResult.isDownloadReady().equals("1")) {

                    // 如果后台发出fullData字段，则重置本地数据库，然后下载数据
                    if (checkSyncResult.isFullData().equals("1"))
                    {
                        // The reset and init run before the guid, status and record id are stored
                        // and before startSync, so the download begins after the local database
                        // has been reset and initialised.
                        homeFragment.userInfo.resetDatabase(true);
                        homeFragment.userInfo.initDatabase();
                    }
                    // 开始下载数据
                    DialogHelper.getInstance().dismissDialogs();
                    // All three values come from the check response and are written to userInfo
                    // before startSync is called.
                    homeFragment.userInfo.setClientGuid(checkSyncResult.getGuid());
                    homeFragment.userInfo.setPendingStatus(checkSyncResult.getEnc());
                    homeFragment.userInfo.setRecId(checkSyncResult.getRecId());
                    homeFragment.startSync(AppModule.getSyncEndpoint()
                            + "/syn/download");
                } else {
                    // The versions match but the download is not ready, so a toast is shown and no
                    // sync starts.
                    ToastUtils.createOnTop(homeFragment.getActivity(), R.string.sync_alert_message_3);
                    DialogHelper.getInstance().dismissDialogs();
                }
            } else {
                // Reached when the versions differ, and also when hasFile is null or empty,
                // because the condition above needs a non-empty hasFile. A confirm dialog with one
                // acknowledge button is shown.
                DialogHelper.showConfirmDialog(homeFragment.getActivity(),
                        R.string.sync_alert_message_2, R.string.btn_known, null);
                DialogHelper.getInstance().dismissDialogs();
            }
        } else {

            // 没有新数据
            if (homeFragment.userInfo.getLastSyncDate() == null) {
                // A user with no last sync date gets a dialog that tapping outside does not close.
                // Cancel only dismisses it, and the positive button opens the sync guide.
                new CustomAlertDialog.Builder(homeFragment.getActivity()).setMessage(R.string.tip_no_data_3)
                        .setCanceledOnTouchOutside(false)
                        .setNegativeButton(R.string.btn_cancel, Color.BLACK, new CheckSyncDismissListener(this))
                        .setPositiveButton(R.string.tip_no_data_3_sub, new SyncGuideClickListener(this)).create().show();
            } else {
                // A user who has synced before only sees a toast.
                ToastUtils.createOnTop(homeFragment.getActivity(), R.string.tip_no_data_2);
            }

            // The same event is reported for both the dialog case and the toast case.
            SessionManager.INSTANCE.reportEvent("41019");
            DialogHelper.getInstance().dismissDialogs();
        }
    }

}
