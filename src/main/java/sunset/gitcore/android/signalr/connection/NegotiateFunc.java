/*
 * Mapping step applied to the negotiation result. It copies the negotiated id and token onto the
 * connection and gives the connection a fresh state notifier. It then returns an observable that
 * opens the transport once subscribed, keeping both the connection and the transport for
 * OpenOnSubscribe to use.
 */
package sunset.gitcore.android.signalr.connection;

import rx.Observable;
import rx.functions.Func1;

import sunset.gitcore.android.signalr.ConnectionResult;
import sunset.gitcore.android.signalr.connection.transports.ClientTransport;

class NegotiateFunc implements Func1 {
  final SignalRConnection connection;
  final ClientTransport transport;

  NegotiateFunc(SignalRConnection connection, ClientTransport transport) {
    this.connection = connection;
    this.transport = transport;
  }

  @Override
  public Object call(Object o) {
    return onNegotiated((ConnectionData) o);
  }

  public Observable<ConnectionResult> onNegotiated(ConnectionData connectionData) {
    // Note that the connection id goes into connectionId and the token goes into connectionToken.
    connection.connectionId = connectionData.getConnectionId();
    connection.connectionToken = connectionData.getConnectionToken();
    connection.stateNotifier = new StateNotifier(connection);

    // flatMap subscribes to this observable, so the transport opens only after the id and token
    // above are stored.
    return Observable.create(new OpenOnSubscribe(this));
  }
}
