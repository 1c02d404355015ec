/*
 * Downloads the first URL parameter on AsyncTask's background thread with OkHttp and copies the
 * body into the file "data" under the app's external "download" directory. As bytes arrive, it
 * publishes a progress value derived from the copied size and the content length. After the copy
 * succeeds it calls the listener's onSuccess with the file and returns null. Any exception that
 * stops the work becomes the task's result instead of being thrown.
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
import java.util.concurrent.TimeUnit;

// Downloads the file at the given URL in the background
class DownloadTask extends AsyncTask<String, Integer, Exception> {
    final Downloader owner;
    final Downloader.DownloadListener listener;

    DownloadTask(Downloader owner, Downloader.DownloadListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    protected Exception doInBackground(String... params) {
        return download(params);
    }

    protected Exception download(String... params) {
        OkHttpClient client = new OkHttpClient();
        // A connection must open within 15 seconds, and each read may wait up to 5 minutes.
        client.setConnectTimeout(15, TimeUnit.SECONDS);
        client.setReadTimeout(5, TimeUnit.MINUTES);

        try {
            // Only params[0] is used, and the request runs synchronously, since this code is
            // already on the background thread.
            Response response = client.newCall(new Request.Builder()
                    .url(params[0])
                    .build()).execute();

            // The file name is fixed, so each download overwrites the previous one.
            File file = new File(App.current().getExternalFilesDir("download"), "data");

            // OkHttp reports -1 when the length is unknown; curSize is then always greater, so no
            // progress is published.
            long totalSize = response.body().contentLength();
            long curSize = 0;

            InputStream inputStream = null;
            FileOutputStream outputStream = null;
            try {
                inputStream = response.body().byteStream();
                outputStream = new FileOutputStream(file);

                int bytesRead;

                byte[] buf = new byte[1024 * 4];
                while ((bytesRead = inputStream.read(buf)) != -1) {
                    outputStream.write(buf, 0, bytesRead);
                    curSize += bytesRead;

                    if (curSize <= totalSize) {
                        float useProcess = (float) curSize / totalSize;
                        // The ratio is rounded to two decimals through formatPercent, and a locale
                        // comma is replaced so parseFloat accepts it. For example, 2048 of 4096
                        // bytes gives 0.5, "0.50", and then 50.
                        int percent = (int) (Float.parseFloat(owner.formatPercent(useProcess).replace(',', '.')) * 100);
                        if (percent <= 100) {
                            // Dividing by 0.5 doubles the value, so halfway publishes 100 and a
                            // finished download publishes 200.
                            publishProgress((int) (percent / 0.5));
                        }
                    }
                }
                outputStream.flush();

                // onSuccess runs on the background thread, and it runs before the finally block
                // closes the streams.
                listener.onSuccess(file);
            } catch (IOException e) {
                // An IOException while copying is printed and returned as the task result.
                e.printStackTrace();
                return e;
            } finally {
                if (null != outputStream) {
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (null != inputStream) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception ex) {
            // Catches failures from the request itself and from the copy, so the caller gets the
            // exception as the result.
            return ex;
        }
        return null;
    }
}
