/*
 * Static helpers ask the system ConnectivityManager for the active network. An abstract broadcast
 * receiver, registered for connectivity-change broadcasts, checks the network again on each
 * broadcast. It then calls onConnected or onDisconnected. Register and unregister the receiver on
 * the same context.
 */
package com.prirator.support.v1.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state checks, and a receiver told when the connection comes or goes.
 */
@SuppressWarnings("deprecation")
public class Connectivities {

    private static NetworkInfo getActiveNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when there is no active network; both checks below treat that as not connected.
        return cm.getActiveNetworkInfo();
    }

    public static boolean isConnected(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static void registerReceiver(Context context, ConnectivityChangeReceiver receiver) {
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static void unregisterReceiver(Context context, ConnectivityChangeReceiver receiver) {
        context.unregisterReceiver(receiver);
    }

    public static abstract class ConnectivityChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The broadcast's extras are not read; the current state is queried again, so repeated
            // broadcasts can call the same callback more than once.
            if (isConnected(context)) {
                onConnected();
            } else {
                onDisconnected();
            }
        }

        protected abstract void onConnected();

        protected abstract void onDisconnected();
    }
}
