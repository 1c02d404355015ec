/*
 * Runs a started Android service that launches the current Downloader or stops itself when there
 * is none. startUpdate sends an explicit intent carrying the update action and two string extras,
 * and onStartCommand reads those extras only when the action matches. Every start command, with or
 * without an intent, ends in runTask. runTask asks the ManagedLoader held in taskHolder for its
 * task and attaches to it, which starts the download, and calls stopSelf when no task is
 * available. Binding is not supported.
 */
package sunset.gitcore.background;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public class BackgroundService extends Service {
    private static final String ACTION_UPDATE = "com.prirator.abizbest.app.phone.action.UPDATE";

    private static final String EXTRA_PARAM1 = "com.prirator.abizbest.app.phone.extra.PARAM1";
    private static final String EXTRA_PARAM2 = "com.prirator.abizbest.app.phone.extra.PARAM2";

    private boolean stopping;
    private ManagedLoader<Downloader> taskHolder;
    /**
     * Starts this service with the update action and the given parameters.
     *
     * @see Service
     */
    public static void startUpdate(Context context, String param1, String param2) {
        Intent intent = new Intent(context, BackgroundService.class);
        intent.setAction(ACTION_UPDATE);
        intent.putExtra(EXTRA_PARAM1, param1);
        intent.putExtra(EXTRA_PARAM2, param2);
        context.startService(intent);
    }

    // Starts the current task, or stops the service when there is none.
    private void runTask() {
        // While stopping is set, start commands neither launch a task nor stop the service.
        if (stopping != true) {
            // A missing holder is treated the same as a holder with no task, so both cases reach
            // stopSelf.
            Downloader task = taskHolder != null ? taskHolder.getTask() : null;
            if (task != null) {
                // Attaching is what launches the work: Downloader.attach creates and executes a
                // new DownloadTask.
                task.attach(null);
            }
            else {
                stopSelf();
            }
        }
    }

    public BackgroundService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_UPDATE.equals(action)) {
                final String param1 = intent.getStringExtra(EXTRA_PARAM1);
                final String param2 = intent.getStringExtra(EXTRA_PARAM2);
            }
        }
        runTask();
        // START_STICKY lets the system recreate the service after it is killed, and it may then
        // deliver a null intent, which is why the intent is checked before use.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
