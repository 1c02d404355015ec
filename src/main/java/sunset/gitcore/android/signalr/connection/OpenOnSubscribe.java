/*
 * Opens the transport on the subscribing thread, then emits the single ConnectionResult and
 * completes. Any exception thrown by connect is routed to onError instead.
 */
package sunset.gitcore.android.signalr.connection;

import rx.Observable;
import rx.Subscriber;

import sunset.gitcore.android.signalr.ConnectionResult;

class OpenOnSubscribe implements Observable.OnSubscribe {
  final NegotiateFunc negotiator;

  OpenOnSubscribe(NegotiateFunc negotiateFunc) {
    negotiator = negotiateFunc;
  }

  @Override
  public void call(Object o) {
    openTransport((Subscriber<? super ConnectionResult>) o);
  }

  public void openTransport(Subscriber<? super ConnectionResult> subscriber) {
    try {
      // connectionData here is the value connect set, the empty string, before negotiating.
      negotiator.transport.connect(negotiator.connection, negotiator.connection.connectionData);
      subscriber.onNext(ConnectionResult.INSTANCE);
      subscriber.onCompleted();
    } catch (Exception e) {
      subscriber.onError(e);
    }
  }
}
