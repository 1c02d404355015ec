/*
 * Rx observer for sync progress on the home screen; it shares HomeFragment's progress dialog and
 * red dot. An enabled SyncStatus rebuilds the main fragment's children, shows a completion toast
 * and writes the new last sync time. Any other status passes its value to the progress dialog. An
 * active status also closes the dialog and hides the red dot. Errors close the dialog and show an
 * alert, and normal completion clears the session's last sync result.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import android.view.View;

import com.prirator.abizbest.app.UserSession;
import com.prirator.abizbest.app.background.SyncStatus;
import com.prirator.abizbest.app.moblie.R;
import com.prirator.support.v1.util.DateUtils;
import com.prirator.support.v1.util.ToastUtils;
import com.prirator.abizbest.app.SessionManager;
import com.umeng.analytics.MobclickAgent;

import java.text.MessageFormat;

import rx.Observer;

import sunset.gitcore.android.widget.CustomAlertDialog;

class HomeSyncObserver implements Observer {
    final HomeFragment homeFragment;
    final UserSession syncTask;

    HomeSyncObserver(HomeFragment homeFragment, UserSession syncTask) {
        this.homeFragment = homeFragment;
        this.syncTask = syncTask;
    }

    @Override
    public void onCompleted() {
        // Runs only on normal completion, so after an error the stored last sync result is left as
        // it was.
        syncTask.setLastSyncResult(null);
    }

    @Override
    public void onError(Throwable throwable) {
        // The dialog may be null or already closed, so both are checked before it is dismissed.
        if (homeFragment.progressDialog != null && homeFragment.progressDialog.isShowing()) {
            homeFragment.progressDialog.dismiss();
        }
        // The alert can be closed by tapping outside it or by OK, which only dismisses it; the
        // throwable is reported to analytics afterwards.
        new CustomAlertDialog.Builder(homeFragment.getActivity()).setMessage(R.string.sync_error_tip)
                .setCanceledOnTouchOutside(true)
                .setPositiveButton(R.string.btn_ok, new SyncErrorDismissListener(this)).create().show();
        MobclickAgent.reportError(homeFragment.getActivity(), throwable);
    }

    @Override
    public void onNext(Object object) {
        // Items must be SyncStatus; any other type throws ClassCastException.
        SyncStatus status = (SyncStatus) object;
        handleSyncResult(status);
    }

    public void handleSyncResult(SyncStatus status) {

        if (status.isEnabled()) {
            // The parent fragment must be a MainFragment, or this cast throws.
            MainFragment parentFragment = (MainFragment) homeFragment.getParentFragment();
            // After all child fragments are removed, the home fragment is shown again only when
            // the home tab is checked.
            parentFragment.removeAllFragments();
            if (parentFragment.homeRadio.isChecked()) {
                parentFragment.showFragment(R.id.main_home, "tag_home");
            }

            ToastUtils.createOnTop(homeFragment.getActivity(), R.string.sync_first_tip);

            // The last sync date is formatted as yyyy-MM-dd HH:mm:ss and placed into the
            // home_main_sync_time pattern through MessageFormat.
            parentFragment.navTimeText.setText(MessageFormat.format(
                    homeFragment.getString(R.string.home_main_sync_time), DateUtils.formatDate(syncTask.getLastSyncDate(), "yyyy-MM-dd HH:mm:ss")));
            SessionManager.INSTANCE.reportEvent("41014");
        } else {
            if (homeFragment.progressDialog != null && homeFragment.progressDialog.isShowing()) {
                // Progress reaches the dialog only while it is showing; otherwise the value is
                // dropped.
                homeFragment.progressDialog.updateProgress(status.getValue());
            }
        }

        // This is checked separately from isEnabled, so a single status can both finish the sync
        // UI and close the dialog.
        if (status.isActive()) {
            if (homeFragment.progressDialog != null && homeFragment.progressDialog.isShowing()) {
                homeFragment.progressDialog.dismiss();
            }
            // syncRedPoint may be null, so it is checked before it is hidden.
            if (homeFragment.syncRedPoint != null) {
                homeFragment.syncRedPoint.setVisibility(View.GONE);
            }
        }
    }
}
