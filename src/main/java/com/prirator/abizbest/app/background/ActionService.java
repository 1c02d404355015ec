/*
 * Runs background work in a started service: the static start and sync helpers put string
 * parameters into an explicit intent with an action. onStartCommand then dispatches on that action
 * to the ApkDownloadTask or DatabaseSyncTask singleton. A task is executed only when its singleton
 * exists and is not currently running, so a request that arrives while that task runs is dropped.
 * For a sync, a SyncObserver is subscribed before execution so completion can stop the service;
 * stop ends it directly from outside.
 */
package com.prirator.abizbest.app.background;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.IBinder;

public class ActionService extends Service {
    private static final String ACTION_UPDATE = "com.prirator.abizbest.app.phone.action.UPDATE";

    private static final String EXTRA_PARAM1 = "com.prirator.abizbest.app.phone.extra.PARAM1";
    private static final String EXTRA_PARAM2 = "com.prirator.abizbest.app.phone.extra.PARAM2";

    /**
     * Queues an update request; param1 and param2 reach the download task unchanged, in that
     * order, as its two execute arguments.
     */
    public static void start(Context context, String param1, String param2) {
        Intent intent = new Intent(context, ActionService.class);
        intent.setAction(ACTION_UPDATE);
        intent.putExtra(EXTRA_PARAM1, param1);
        intent.putExtra(EXTRA_PARAM2, param2);
        context.startService(intent);
    }

    private static final String ACTION_SYNC = "com.prirator.abizbest.app.phone.action.SYNC";

    private static final String EXTRA_PARAM1_ALT = "com.prirator.abizbest.app.phone.extra.PARAM1";
    private static final String EXTRA_PARAM2_ALT = "com.prirator.abizbest.app.phone.extra.PARAM2";

    /**
     * 启动同步操作。
     */
    public static void sync(Context context, String param1, String param2) {
        Intent intent = new Intent(context, ActionService.class);
        intent.setAction(ACTION_SYNC);
        intent.putExtra(EXTRA_PARAM1, param1);
        intent.putExtra(EXTRA_PARAM2, param2);
        context.startService(intent);
    }

    public static void stop(Context context) {
        context.stopService(new Intent(context, ActionService.class));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With START_STICKY the system may recreate the service after its process is killed and
        // pass a null intent, which this check turns into a no-op.
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_UPDATE.equals(action)) {
                final String param1 = intent.getStringExtra(EXTRA_PARAM1);
                final String param2 = intent.getStringExtra(EXTRA_PARAM2);
                // A download already in progress keeps its state, because a second UPDATE request
                // skips execute entirely.
                if (ApkDownloadTask.getInstance() != null
                        && ApkDownloadTask.getInstance().getStatus() != AsyncTask.Status.RUNNING) {
                    ApkDownloadTask.getInstance().execute(param1, param2);
                }

            } else if (ACTION_SYNC.equals(action)) {
                final String param1 = intent.getStringExtra(EXTRA_PARAM1);
                // The observer is attached before execute is called, and only when the sync task
                // is not already running.
                if (DatabaseSyncTask.getInstance() != null
                        && DatabaseSyncTask.getInstance().getStatus() != AsyncTask.Status.RUNNING) {
                    // the observer stops this service once the sync completes
                    DatabaseSyncTask.getInstance().observeProgress()
                            .subscribe(new SyncObserver(this));
                    DatabaseSyncTask instance = DatabaseSyncTask.getInstance();
                    instance.execute(param1);
                }

            }
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
