/*
 * Downloads a file into the app's external "download" directory in one of two ways. attach wraps
 * the listener in a DownloadTask, executes it as an AsyncTask and keeps the handle, so cancel can
 * interrupt that run. execute2 performs the same stream copy synchronously on the caller's thread,
 * reports progress through the given Progress, and calls complete after the output is flushed.
 * Both paths use formatPercent to round the copied fraction to two decimals before it is scaled,
 * and both write the same fixed file name.
 */
package sunset.gitcore.background;

import android.os.AsyncTask;

import com.prirator.support.v1.app.App;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/**
 * Downloads a file into the app's download folder and reports the progress.
 */
public class Downloader implements Task, Cancellable, Attachable<Downloader.DownloadListener> {
    private FutureTask<String> future;

    /**
     * listener for the downloaded file
     */
    public interface DownloadListener {
        void onSuccess(File result);
        void onFailure();
    }

    /**
     * Only the most recent attach is kept, so after a second attach, cancel reaches only the newer
     * task.
     */
    private AsyncTask<?,?,?> downloadTask;

    String formatPercent(float percent) {
        // DecimalFormat follows the default locale and may use a comma as the separator, which is
        // why callers replace ',' before parsing. For example, 0.3333f becomes "0.33".
        return new DecimalFormat("0.00").format(percent);
    }

    @Override
    public void execute2(Progress progress) {
        OkHttpClient client = new OkHttpClient();
        client.setConnectTimeout(15, TimeUnit.SECONDS);
        client.setReadTimeout(5, TimeUnit.MINUTES);

        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            Response response = client.newCall(new Request.Builder()
                    .url("")
                    .build()).execute();

            File file = new File(App.current().getExternalFilesDir("download"), "data");

            long totalSize = response.body().contentLength();
            long curSize = 0;
            // curPercent stays 0, so the check and ratio below reduce to curSize against
            // totalSize, as in DownloadTask.
            int curPercent = 0;
            progress.getPercent();
            try {
                inputStream = response.body().byteStream();
                outputStream = new FileOutputStream(file);

                int bytesRead;

                byte[] buf = new byte[1024 * 4];
                while ((bytesRead = inputStream.read(buf)) != -1) {
                    outputStream.write(buf, 0, bytesRead);
                    curSize += bytesRead;

                    if (curPercent + curSize <= curPercent + totalSize) {
                        float useProcess = (float) (curPercent + curSize) / (curPercent + totalSize);
                        int percent = (int) (Float.parseFloat(formatPercent(useProcess).replace(',', '.')) * 100);
                        if (percent <= 100) {
                            // As in DownloadTask, the value is doubled, so progress runs from 0 up
                            // to 200 over the whole file.
                            progress.setPercent((int) (percent / 0.5));
                        }
                    }
                }
                outputStream.flush();
                // complete is reached only after every byte has been copied and flushed; the
                // failure paths do not call it.
                progress.complete();
            }
            catch (IOException ignored) {
                // The rethrown exception reaches the outer catch, where it is wrapped like any
                // other failure.
                throw ignored;
            } finally {
                if (null != outputStream) {
                    try {
                        outputStream.close();
                    }catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (null != inputStream) {
                    try {
                        inputStream.close();
                    }catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            // Every failure reaches the caller as an unchecked RuntimeException wrapping the
            // cause.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void attach(final DownloadListener listener) {
        // execute starts the task on AsyncTask's default executor and returns the task, which is
        // stored for cancel.
        downloadTask = new DownloadTask(this, listener).execute();
    }

    @Override
    public void cancel() {
        // cancel relies on an earlier attach having stored a task; passing true interrupts the
        // worker thread if the task is running.
        downloadTask.cancel(true);
    }
}
