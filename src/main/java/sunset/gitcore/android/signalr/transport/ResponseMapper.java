/*
 * Converts the negotiate response stream into ConnectionData for the map step in
 * BaseTransport.negotiate. call forwards to mapNegotiateResponse, which casts the stream to
 * OkHttpResponse and the connection's serializer to JsonSerializer. It then reads the whole body
 * as JSON into ConnectionData.
 */
package sunset.gitcore.android.signalr.transport;

import rx.functions.Func1;

import sunset.gitcore.android.signalr.connection.Connection;
import sunset.gitcore.android.signalr.connection.ConnectionData;
import sunset.gitcore.android.signalr.connection.transport.OkHttpResponse;
import sunset.gitcore.android.signalr.connection.transport.StreamResponse;
import sunset.gitcore.android.signalr.serialization.JsonSerializer;

class ResponseMapper implements Func1<StreamResponse, ConnectionData> {
	final BaseTransport transport;
	final Connection connection;

	ResponseMapper(BaseTransport transport, Connection connection) {
		this.transport = transport;
		this.connection = connection;
	}

	public ConnectionData mapNegotiateResponse(StreamResponse streamResponse) {
		// Both casts throw ClassCastException for any other response or serializer type; inside
		// RxJava's map, that exception reaches subscribers as onError. If the body cannot be read,
		// the result is null.
		OkHttpResponse okhttpStream = (OkHttpResponse) streamResponse;
		return ((JsonSerializer) connection.getSerializer()).read(
				okhttpStream.getSource(), ConnectionData.class);
	}

	@Override
	public ConnectionData call(StreamResponse streamResponse) {
		return this.mapNegotiateResponse(streamResponse);
	}
}
