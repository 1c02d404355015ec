/*
 * Downloads an APK over HTTP on a background thread and saves it as <name>.apk in the app's
 * external "download" directory, with helpers for the download notification and for the install
 * intent. doInBackground takes params[0] as the URL and params[1] as the file name. It streams the
 * body into a timestamp-named temp file, reports percentage progress, then copies the temp file to
 * the final path and deletes it. The result is the caught exception, or null on success, and it
 * goes to onDownloadError. Static fields hold the most recently constructed task, the notification
 * manager and notification, and the name and path of the last download. showNotification must run
 * before postNotification, because it is what sets the manager.
 */
package com.prirator.abizbest.app.background;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.widget.RemoteViews;

import com.prirator.abizbest.app.moblie.R;
import com.prirator.support.v1.app.App;
import com.prirator.support.v1.util.DateUtils;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.Date;

/**
 * Download apk task
 */
public class ApkDownloadTask extends AsyncTask<String, Integer, Exception> {
    /**
     * Set by the constructor and cleared in onDownloadError, so getInstance returns a task only
     * from construction until that task finishes; creating a second task replaces it.
     */
    private static ApkDownloadTask instance;
    private static NotificationManager notificationManager;
    private static Notification notification;
    /**
     * Written by download once the HTTP response succeeds; createContentIntent reads it to point
     * the notification at the saved file.
     */
    private static String apkName;
    private static String apkPath;

    public ApkDownloadTask() {
        instance = this;
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected Exception doInBackground(String[] params) {
        return download(params);
    }

    @Override
    protected void onPostExecute(Exception exception) {
        // Runs for both outcomes, with null meaning success, so overrides must check the argument
        // before treating the call as a failure.
        onDownloadError(exception);
    };

    @Override
    protected void onProgressUpdate(Integer... values) {
        updateProgress(values);
    }

    /**
     * Hook for subclasses; values[0] is a percentage from 0 to 100.
     */
    protected void updateProgress(Integer... values) {
    }

    protected void onDownloadError(Exception error) {
        instance = null;
    }

    public static ApkDownloadTask getInstance() {
        return instance;
    }

    private static PendingIntent createContentIntent(Context context) {
        return PendingIntent.getActivity(context, 0, createInstallIntent(apkName),
                PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Returns null when <apkName>.apk is missing from the download directory. The existence check
     * uses the argument, but the URI comes from the static apkPath, so the two agree only when the
     * name matches the last download.
     */
    public static Intent createInstallIntent(String apkName) {
        File apkPackage = new File(App.current().getExternalFilesDir("download").getAbsolutePath()
                + File.separator + apkName + ".apk");
        if (!apkPackage.exists()) {
            return null;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.parse("file://" + apkPath),
                "application/vnd.android.package-archive");
        return intent;
    }

    public static Notification showNotification(Context context, String tickerText, String message,
            boolean showProgress,
            boolean cancellable) {
        notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // API 11 (Honeycomb) and newer use Notification.Builder; older releases fill in
        // Notification fields directly.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ? buildNewNotification(context,
                tickerText, message, showProgress, cancellable) : buildLegacyNotification(context, tickerText,
                message, showProgress, cancellable);
    }

    /**
     * Reposts under the caller's id; the build methods have already posted the same notification
     * under id 0.
     */
    public static void postNotification(int id, Notification notification) {
        notificationManager.notify(id, notification);
    }

    @TargetApi(11)
    private static Notification buildNewNotification(Context context, String tickerText, String message,
            boolean showProgress, boolean cancellable) {
        Notification.Builder builder = new Notification.Builder(context);
        builder.setSmallIcon(R.drawable.icon_download_actionbar);
        // A progress notification uses the custom update_notification layout; otherwise it shows
        // the app name as title and the message as text.
        if (showProgress) {
            builder.setContent(new RemoteViews(context.getPackageName(),
                    R.layout.update_notification));
        } else {
            builder.setContentTitle(context.getString(com.prirator.support.v1.R.string.app_name));
            builder.setContentText(message);
        }
        if (!showProgress) {
            builder.setAutoCancel(true);
        }
        builder.setWhen(System.currentTimeMillis());
        builder.setTicker(tickerText);
        // Tapping a cancellable notification opens the installer for the last APK; otherwise it
        // launches an empty intent.
        builder.setContentIntent(cancellable ? createContentIntent(context) : PendingIntent.getActivity(
                context, 0, new Intent(), PendingIntent.FLAG_UPDATE_CURRENT));
        notification = builder.getNotification();
        if (showProgress) {
            notification.flags = Notification.FLAG_AUTO_CANCEL;
        }
        notificationManager.notify(0, notification);
        return notification;
    }

    private static Notification buildLegacyNotification(Context context, String tickerText,
            String message, boolean showProgress, boolean cancellable) {
        notification = new Notification();
        notification.icon = R.drawable.icon_download_actionbar;
        if (showProgress) {
            notification.flags = Notification.FLAG_AUTO_CANCEL;
        } else {
            notification.flags = Notification.FLAG_AUTO_CANCEL;
        }
        notification.when = System.currentTimeMillis();
        notification.tickerText = tickerText;
        if (showProgress) {
            RemoteViews contentView = new RemoteViews(context.getPackageName(),
                    R.layout.update_notification);
            notification.contentView = contentView;
        } else {
            notification.setLatestEventInfo(context, context.getString(com.prirator.support.v1.R.string.app_name), message, cancellable ? createContentIntent(context)
                    : PendingIntent.getActivity(context, 0, new Intent(),
                            PendingIntent.FLAG_UPDATE_CURRENT));
        }
        notificationManager.notify(0, notification);
        return notification;
    }

    /**
     * Any exception, including a non-2xx response or a missing params entry, is caught and
     * returned instead of thrown. The temp file is deleted in finally whenever it was opened, so
     * only the final <apkName>.apk remains.
     */
    protected Exception download(String... params) {
        Exception e = null;
        OkHttpClient httpClient = new OkHttpClient();
        InputStream input = null;
        OutputStream output = null;
        RandomAccessFile randomAccessFile = null;
        File tempFile = null;
        try {
            Request req = new Request.Builder().url(params[0]).build();
            Response response = httpClient.newCall(req).execute();
            if (!response.isSuccessful()) {
                response.body().close();
                throw new IOException("Unexpected response code " + response.code());
            }
            apkName = params[1];
            apkPath = App.current().getExternalFilesDir("download").getAbsolutePath() + File.separator
                    + apkName + ".apk";
            tempFile = new File(App.current().getExternalFilesDir("download"), DateUtils.formatDate(new Date(), "yyyyMMddHHmmss"));
            // OkHttp returns -1 when the length is unknown; the bound check below then never
            // passes, so the only progress published is the final 100.
            long maxProgress = response.body().contentLength();
            long currentPosition = 0;
            input = response.body().byteStream();
            int progress = 0;
            // "rwd" mode writes each chunk's content to storage synchronously before write
            // returns.
            randomAccessFile = new RandomAccessFile(tempFile, "rwd");
            randomAccessFile.seek(currentPosition);
            byte[] buffer = new byte[16392];
            long downloadTotal = currentPosition;
            int n;
            while (-1 != (n = input.read(buffer))) {
                randomAccessFile.write(buffer, 0, n);
                downloadTotal = downloadTotal + n;
                // currentPosition is always 0 here, so this is downloadTotal <= maxProgress. Each
                // report publishes the previous percentage and then stores the new one, so reports
                // lag one step behind. With 1000 bytes arriving in reads of 250 and 250, the first
                // read publishes 0 and stores 25, and the second publishes 25 and stores 50.
                if ((currentPosition + downloadTotal) <= (currentPosition + maxProgress)) {
                    int temp = (int) (((double) (currentPosition + downloadTotal) / (currentPosition + maxProgress)) * 100);
                    if (temp > progress) {
                        if (progress <= 100) {
                            publishProgress(progress);
                        }
                        progress = temp;
                    }
                }
            }
            // Rewinds the temp file and copies it to apkPath, so the final file appears only after
            // the full body has been received.
            randomAccessFile.seek(0);
            output = new FileOutputStream(apkPath);
            while (-1 != (n = randomAccessFile.read(buffer))) {
                output.write(buffer, 0, n);
            }
            // saved file successfully
            output.flush();
            // Sent only after the copy succeeds, so 100 means the APK is fully saved.
            publishProgress(Integer.valueOf(100));
        } catch (Exception ex) {
            e = ex;
        } finally {
            if (randomAccessFile != null) {
                try {
                    // If close throws, the delete is skipped and the temp file stays on disk.
                    randomAccessFile.close();
                    tempFile.delete();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
        return e;
    }
}
