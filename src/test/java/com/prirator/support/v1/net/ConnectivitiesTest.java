/*
 * Checks under Robolectric that a connectivity-change receiver registered through Connectivities
 * is called back on each connectivity broadcast with the state the connectivity manager then
 * reports. It also checks that isConnected and isWifiConnected read that same state. Before each
 * check the test sets the shadow manager's active network, sends the broadcast and idles the main
 * looper, so the receiver has already run.
 */
package com.prirator.support.v1.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@SuppressWarnings("deprecation")
public class ConnectivitiesTest {

    @Test
    public void receiverReportsTheStateAfterEachChange() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Each callback appends one sign, so the string keeps the order of calls: "-" for a
        // disconnect, "+" for a connect.
        StringBuilder events = new StringBuilder();
        Connectivities.ConnectivityChangeReceiver receiver = new Connectivities.ConnectivityChangeReceiver() {
            @Override
            protected void onConnected() {
                events.append("+");
            }

            @Override
            protected void onDisconnected() {
                events.append("-");
            }
        };
        Connectivities.registerReceiver(context, receiver);

        // A null active network is how the shadow manager reports no connection, so this first
        // broadcast should reach onDisconnected.
        shadowOf(cm).setActiveNetworkInfo(null);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Broadcasts are delivered on the main looper, so without idling it the receiver would not
        // have run yet.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(Connectivities.isConnected(context));

        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Connectivities.isWifiConnected(context));

        // The third broadcast comes after unregistering and must add nothing, so "-+" holds only
        // if exactly the two earlier broadcasts reached the receiver.
        Connectivities.unregisterReceiver(context, receiver);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("-+", events.toString());
    }
}
