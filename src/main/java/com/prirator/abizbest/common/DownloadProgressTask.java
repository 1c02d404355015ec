/*
 * Downloads an update package and reports on it through notifications. onPreExecute posts a start
 * notification and keeps it so progress can be drawn on it. Each progress value redraws that
 * notification's bar and posts it again under id 0. The final result goes into onDownloadError,
 * where a null exception means success and launches the install intent for the same URL. Either
 * outcome then stops ActionService.
 */
package com.prirator.abizbest.common;

import android.app.Notification;
import android.content.Context;

import com.prirator.abizbest.app.background.ActionService;
import com.prirator.abizbest.app.background.ApkDownloadTask;
import com.prirator.abizbest.app.moblie.R;

class DownloadProgressTask extends ApkDownloadTask {
    final DialogHelper helper;
    final Context context;
    final String downloadUrl;
    private Notification progressNotification;

    DownloadProgressTask(DialogHelper helper, Context context, String downloadUrl) {
        this.helper = helper;
        this.context = context;
        this.downloadUrl = downloadUrl;
    }

    @Override
    protected void onPostExecute(Exception objectException) {
        // The result goes to onDownloadError whether it is null (success) or an exception.
        onDownloadError((Exception) objectException);
    }

    @Override
    protected void onProgressUpdate(Integer... objects) {
        updateProgress((Integer[]) objects);
    }

    @Override
    protected void onPreExecute() {
        // updateProgress reads this field, so it depends on this step having run first.
        progressNotification =
                showNotification(context, context.getString(R.string.download_start),
                        context.getString(R.string.download_start), true, false);
    }

    @Override
    protected void updateProgress(Integer... values) {
        // The bar is determinate with a maximum of 100; a value of 42 fills it to 42 of 100.
        progressNotification.contentView.setProgressBar(R.id.progressbar, 100, values[0], false);
        postNotification(0, progressNotification);
    }

    @Override
    protected void onDownloadError(Exception ex) {
        // The base handling runs before the notification and the install below.
        super.onDownloadError(ex);
        if (ex == null) {
            showNotification(context, context.getString(R.string.download_complete),
                    context.getString(R.string.download_complete), false, true);
            context.startActivity(createInstallIntent(downloadUrl));

        } else {
            showNotification(context, context.getString(R.string.download_error),
                    context.getString(R.string.download_error), false, false);
        }
        // Runs after success and after failure alike.
        ActionService.stop(context);
    }
}
