/*
 * Receives a broadcast and only writes an info log line tagged Heartbeat; the intent and its
 * extras are never read.
 */
package com.prirator.abizbest.app.background;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.prirator.support.v1.diagnostics.android.Log;

public class HeartbeatReceiver extends BroadcastReceiver {

    private static final String TAG = "Heartbeat";

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i(TAG, "heartbeat");
    }

}
