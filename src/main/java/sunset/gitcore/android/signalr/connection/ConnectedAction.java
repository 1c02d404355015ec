/*
 * Rx callback run for each emitted ConnectionResult. It stamps the connection's connected and
 * last-receive times with the current time, then notifies the connection's state notifier.
 */
package sunset.gitcore.android.signalr.connection;

import java.util.Date;

import rx.functions.Action1;

import sunset.gitcore.android.signalr.ConnectionResult;

class ConnectedAction implements Action1{
  final SignalRConnection connection;
  ConnectedAction(SignalRConnection connection) {
    this.connection = connection;
  }

  @Override
  public void call(Object o) {
    onConnected((ConnectionResult) o);
  }

  public void onConnected(ConnectionResult transportResult) {
    connection.connectedTime = new Date();
    connection.lastReceiveTime = new Date();
    // stateNotifier is only created during negotiation, so this has to run after NegotiateFunc has
    // emitted.
    connection.stateNotifier.notifyStateChanged();
  }
}
