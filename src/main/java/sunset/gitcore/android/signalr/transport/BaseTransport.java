/*
 * Shared base for transports. It holds the HTTP transport used for requests, plus the connection
 * data, config and request options set at construction. negotiate sends a request to the negotiate
 * URL and maps the response stream to ConnectionData through ResponseMapper. send wraps
 * openConnection in an Observable via SendAction, while connect calls openConnection directly.
 * Subclasses supply openConnection and onClose2.
 */
package sunset.gitcore.android.signalr.transport;

import rx.Observable;

import sunset.gitcore.android.TimeSpan;
import sunset.gitcore.android.signalr.ConnectionResult;
import sunset.gitcore.android.signalr.connection.Connection;
import sunset.gitcore.android.signalr.connection.ConnectionData;
import sunset.gitcore.android.signalr.connection.transport.StreamResponse;
import sunset.gitcore.android.signalr.serialization.RequestOptions;
import sunset.gitcore.android.signalr.serialization.UrlBuilder;

public abstract class BaseTransport implements Transport {
	/**
	 * An HTTP transport, not the Connection passed to the methods; negotiate uses this field to
	 * send the request.
	 */
	private sunset.gitcore.android.signalr.connection.http.Transport connection;
	private RequestOptions options;
	private TransportConfig config;
	private String connectionData;

	protected BaseTransport(
			sunset.gitcore.android.signalr.connection.http.Transport connection,
			String connectionData) {
		// The short form uses a fresh TransportConfig and null request options.
		this(connection, connectionData, new TransportConfig(), null);
	}

	protected BaseTransport(
			sunset.gitcore.android.signalr.connection.http.Transport connection,
			String connectionData, TransportConfig transportConfig,
			RequestOptions requestOptions) {
		this.connection = connection;
		this.connectionData = connectionData;
		config = transportConfig;
		options = requestOptions;
	}

	public String getConnectionData() {
		return connectionData;
	}

	@Override
	public void processMessage(final Connection connection, TimeSpan timeOut,
			final String message) {
	}

	@Override
	public Observable<ConnectionData> negotiate(Connection connection,
			String connectionData) {
		// this.connection is the HTTP field; the Connection parameter only supplies the URL's
		// base, protocol, token and query values.
		Observable<StreamResponse> streamObservable = this.connection
				.request(UrlBuilder.negotiateUrl(connection, connectionData),
						null, false);

		// Each emitted response stream is parsed into ConnectionData by ResponseMapper.call.
		return streamObservable.map(new ResponseMapper(this, connection));
	}

	@Override
	public Observable<ConnectionResult> send(Connection connection, String data) {
		// Observable.create defers the work: openConnection runs on each subscription, not when
		// send is called.
		return Observable.create(new SendAction(this, connection, data));
	}

	@Override
	public void connect(Connection connection, String data) {
		openConnection(connection, data);
	}

	protected abstract void openConnection(Connection connection, String data);

	public void onKeepAlive(Connection connection, String data) {

	}

	protected abstract void onClose2();
}
