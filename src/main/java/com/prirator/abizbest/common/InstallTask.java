/*
 * Download task for the silent update path, with no notification or dialog. Its result goes
 * through onDownloadError, which runs the base handling and then stops ActionService whether the
 * download worked or not.
 */
package com.prirator.abizbest.common;

import android.content.Context;

import com.prirator.abizbest.app.background.ActionService;
import com.prirator.abizbest.app.background.ApkDownloadTask;

class InstallTask extends ApkDownloadTask {
    final DialogHelper helper;
    final Context context;

    InstallTask(DialogHelper helper, Context context) {
        this.helper = helper;
        this.context = context;
    }

    @Override
    protected void onPostExecute(Exception objectException) {
        onDownloadError((Exception) objectException);
    }

    @Override
    protected void onDownloadError(Exception ex) {
        super.onDownloadError(ex);
        ActionService.stop(context);
    }
}
