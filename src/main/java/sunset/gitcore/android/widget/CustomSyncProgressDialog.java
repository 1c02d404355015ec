/*
 * A progress-bar dialog whose progress can be set from any thread. setProgress stores the value
 * and posts this Runnable to a main-looper Handler, and run applies the value to the bar. Every
 * construction stores the new dialog in a static field, so getInstance returns the most recently
 * constructed one.
 */
package sunset.gitcore.android.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;

import com.prirator.abizbest.app.moblie.R;

public class CustomSyncProgressDialog extends Dialog implements Runnable {
    private Handler handler = new Handler(Looper.getMainLooper());
    private ProgressBar progressBar;
    public CustomSyncProgressDialog(Context context) {
        super(context, R.style.custom_progress_dialog);
        instance = this;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_sync_progress_dialog);
        progressBar = (ProgressBar) findViewById(R.id.pb_sync);
        // The bar's maximum starts at 100 until setMax changes it.
        progressBar.setMax(100);
    }
    public static CustomSyncProgressDialog show(Context context) {
        CustomSyncProgressDialog dialog = new CustomSyncProgressDialog(context);
        return dialog;
    }
    /**
     * Unlike setProgress, this is not posted to the main thread, and progressBar is null until
     * onCreate has run.
     */
    public void setMax(int max) {
        progressBar.setMax(max);
    }
    private int progress;
    public void setProgress(int progress) {
        // Only the latest value is kept, so several posts before run all apply the last value
        // stored.
        this.progress = progress;
        handler.post(this);
    }
    public void updateProgress(int progress) {
        setProgress(progress);
    }
    @Override
    public void run() {
        // Runs on the main thread; progressBar must already be set by onCreate.
        progressBar.setProgress(progress);
    }

    /**
     * Overwritten by each constructor, and null until the first dialog is constructed.
     */
    private static CustomSyncProgressDialog instance;
    public static CustomSyncProgressDialog getInstance() {
        return instance;
    }
}
