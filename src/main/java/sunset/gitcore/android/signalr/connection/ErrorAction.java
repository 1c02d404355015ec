/*
 * Rx error callback that sets the connection back to Disconnected when the connect chain fails.
 */
package sunset.gitcore.android.signalr.connection;

import rx.functions.Action1;

class ErrorAction implements Action1 {
  final SignalRConnection connection;

  ErrorAction(SignalRConnection connection) {
    this.connection = connection;
  }

  @Override
  public void call(Object o) {
    onError((Throwable) o);
  }

  public void onError(Throwable throwable) {
    connection.connectionState = Connection.State.Disconnected;
  }
}
