/*
 * Contract for a transport: negotiate, start and send return Observables, while connect,
 * processMessage and abort act directly. supportsKeepAlive and getName describe the transport;
 * getName supplies the transport query value in the built URLs.
 */
package sunset.gitcore.android.signalr.transport;

import rx.Observable;

import sunset.gitcore.android.TimeSpan;
import sunset.gitcore.android.signalr.ConnectionResult;
import sunset.gitcore.android.signalr.connection.Connection;
import sunset.gitcore.android.signalr.connection.ConnectionData;

public interface Transport {
    Observable<ConnectionData> negotiate(Connection connection, String connectionData);

    void connect(Connection connection, String data);

    Observable<ConnectionResult> start(Connection connection, String transport, String data);

    Observable<ConnectionResult> send(Connection connection, String data);

    void processMessage(Connection connection, TimeSpan timeOut, String message);

    void abort(Connection connection);

    boolean supportsKeepAlive();

    String getName();
}
