/*
 * Opens a websocket to the connect endpoint. openConnection builds the connect URL with this
 * transport's name, and toWebSocketUrl turns its scheme into ws or wss. OkHttp's WebSocketCall
 * then enqueues the handshake with this object as the listener. onOpen stores the socket, which
 * abort closes with status 1000 and then clears. Each incoming frame is read fully as UTF-8 text
 * and parsed into a HubMessage.
 */
package sunset.gitcore.android.signalr.transport;

import com.alibaba.fastjson.JSON;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ws.WebSocket;
import com.squareup.okhttp.ws.WebSocketCall;
import com.squareup.okhttp.ws.WebSocketListener;

import java.io.IOException;

import okio.Buffer;
import okio.BufferedSource;

import rx.Observable;

import sunset.gitcore.android.signalr.ConnectionResult;
import sunset.gitcore.android.signalr.connection.Connection;
import sunset.gitcore.android.signalr.message.HubMessage;
import sunset.gitcore.android.signalr.serialization.UrlBuilder;

public class WebSocketTransport extends BaseTransport implements
        WebSocketListener {
    /**
     * Returned by getName, so it is the transport value in the connect URL.
     */
    private final static String NAME = "webSockets";
    /**
     * Set only in onOpen, so it stays null until the handshake succeeds; abort before that does
     * nothing.
     */
    private WebSocket socket;

    public WebSocketTransport(
            sunset.gitcore.android.signalr.connection.http.Transport connection) {
        // The connection data held by the base class is "".
        super(connection, "");
    }

    private void openSocket(String url) {
        url = UrlBuilder.toWebSocketUrl(url);
        Request request = new Request.Builder().url(url).get().build();
        // A new OkHttpClient is created for every socket opened.
        OkHttpClient client = new OkHttpClient();
        // enqueue returns at once; onOpen, onMessage, onFailure and onClose are called later by
        // OkHttp.
        WebSocketCall.create(client, request).enqueue(this);
    }

    @Override
    protected void openConnection(Connection connection2, String data) {
        String url = UrlBuilder.connectUrl(connection2, this.getName(), data);
        openSocket(url);
    }

    @Override
    protected void onClose2() {

    }

    protected void onOpened() {
    }

    protected void onConnected(String connectionToken) {
    }

    protected void onReconnected() {
    }

    protected void onStopped() {
    }

    @Override
    public boolean supportsKeepAlive() {
        return false;
    }

    @Override
    public Observable<ConnectionResult> send(Connection connection, String data) {
        return null;
    }

    @Override
    public Observable<ConnectionResult> start(Connection connection,
                                              String data, String transportName) {

        return null;
    }

    @Override
    public void abort(Connection connection) {
        if (socket != null) {
            try {
                // 1000 is the websocket normal-closure status; an IOException from close is
                // ignored and the field is still cleared below.
                socket.close(1000, "");
            } catch (IOException ignored) {
            }
            socket = null;
        }
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public void onOpen(WebSocket webSocket, Request request, Response response)
            throws IOException {
        this.socket = webSocket;
    }

    @Override
    public void onFailure(IOException e) {

    }

    @Override
    public void onMessage(BufferedSource source, WebSocket.PayloadType type)
            throws IOException {
        // readUtf8 drains the whole frame before the source is closed and the text is parsed.
        String message = source.readUtf8();
        source.close();

        HubMessage model = JSON.parseObject(message, HubMessage.class);
    }

    @Override
    public void onClose(int code, String reason) {

    }

    @Override
    public void onPong(Buffer payload) {

    }
}
