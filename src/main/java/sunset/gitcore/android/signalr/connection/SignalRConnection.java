/*
 * Holds client connection state and the entry points that start it. start and startWithTransport
 * wrap an HTTP transport in a WebSocket client transport and pass it to connect. connect sets the
 * state to Connecting and asks the transport to negotiate. NegotiateFunc then stores the id and
 * token and opens the transport, ConnectedAction stamps the connection times, and ErrorAction
 * returns the state to Disconnected on failure. The package-visible fields exist so those helper
 * classes can write them directly.
 */
package sunset.gitcore.android.signalr.connection;

import java.util.Date;

import rx.Observable;

import sunset.gitcore.android.signalr.ConnectionConstants;
import sunset.gitcore.android.signalr.ConnectionResult;
import sunset.gitcore.android.signalr.serialization.JsonSerializer;
import sunset.gitcore.android.signalr.serialization.Serializer;
import sunset.gitcore.android.signalr.connection.transport.HttpTransport;
import sunset.gitcore.android.signalr.connection.transport.Transport;
import sunset.gitcore.android.signalr.connection.transports.ClientTransport;
import sunset.gitcore.android.signalr.transport.WebSocketTransport;
import sunset.gitcore.android.signalr.util.StringUtils2;

public class SignalRConnection implements Connection {
  private ClientTransport transport;
  /**
   * OpenOnSubscribe passes this value to transport.connect, and connect resets it to empty.
   */
  String connectionData;
  private String connectionId;
  private String groupsToken;
  String messageId;
  String connectionUrl;
  Date connectedTime;
  Date lastReceiveTime;
  StateNotifier stateNotifier;
  /**
   * Starts as Disconnected; connect moves it to Connecting, and ErrorAction moves it back to
   * Disconnected.
   */
  Connection.State connectionState = Connection.State.Disconnected;
  /**
   * Holds a JsonSerializer; getHttpHeaders returns this same object.
   */
  private Serializer httpHeaders = new JsonSerializer();
  private String connectionToken;
  private String queryString;
  private String protocolVersion;

  /**
   * The first argument is stored as the connection token and the second as the query string. The
   * protocol version is fixed at 1.4.
   */
  protected SignalRConnection(String baseUrl, String connectionData) {
    this.connectionToken = baseUrl;
    this.queryString = connectionData;
    this.protocolVersion = "1.4";
  }

  private void validateProtocol(String version) {
    // No action is taken on the result of the check.
    if (!StringUtils2.isNullOrEmpty(version) && this.protocolVersion.equals(version)) {
    }
  }

  /**
   * Depends on the transport field set by connect; each emitted result also stamps the connection
   * times.
   */
  private Observable<ConnectionResult> startTransport() {
    return this.transport.send(this, this.connectionData)
        .doOnNext(new ConnectedAction(this));
  }

  /**
   * Default entry point: an HTTP transport wrapped in a WebSocket client transport.
   */
  public Observable<ConnectionResult> start() {
    return this.startWithTransport(new HttpTransport());
  }

  public Observable<ConnectionResult> startWithTransport(Transport httpClient) {
    return this.connect(new WebSocketTransport(httpClient));
  }

  /*
   * Starts the connection by using the specified transport.
   */
  public Observable<ConnectionResult> connect(
      ClientTransport transport) {
    // The transport and connectionData are assigned before negotiating, because the later steps
    // read them from this object rather than from parameters.
    this.transport = transport;
    this.connectionData = ConnectionConstants.EMPTY;
    this.connectionState = Connection.State.Connecting;

    // Chain order: negotiate emits ConnectionData, NegotiateFunc maps it to the open-transport
    // observable, ConnectedAction runs on each result, and ErrorAction sees errors from any
    // earlier step.
    return transport.negotiate(this, this.connectionData)
        .flatMap(new NegotiateFunc(this, transport))
        .doOnNext(new ConnectedAction(this))
        .doOnError(new ErrorAction(this));
  }

  @Override
  public String getProtocolVersion() {
    return this.protocolVersion;
  }

  @Override
  public String getConnectionId() {
    return this.connectionId;
  }

  @Override
  public String getGroupsToken() {
    return this.groupsToken;
  }

  @Override
  public String getMessageId() {
    return this.messageId;
  }

  @Override
  public String getConnectionUrl() {
    return this.connectionUrl;
  }

  @Override
  public String getConnectionToken() {
    return this.connectionToken;
  }

  @Override
  public String getQueryString() {
    return this.queryString;
  }

  @Override
  public Serializer getHttpHeaders() {
    return this.httpHeaders;
  }
}
