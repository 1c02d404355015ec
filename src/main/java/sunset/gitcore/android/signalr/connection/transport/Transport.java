/*
 * HTTP abstraction for the connection code. attach binds a connection, and the two request methods
 * return observables of streamed responses. Each request method takes a setup callback for
 * adjusting the request and a long-running flag, and one variant also takes extra headers.
 */
package sunset.gitcore.android.signalr.connection.transport;

import java.util.Map;

import rx.Observable;
import rx.functions.Action1;

import sunset.gitcore.android.signalr.connection.Connection;

public interface Transport {
  void attach(Connection connection);

  Observable<StreamResponse> request(String url, Action1<RequestConfig> requestSetup, boolean isLongRunning);

  Observable<StreamResponse> requestWithHeaders(String url,
                                                Action1<RequestConfig> requestSetup,
                                                Map<String, String> httpHeaders,
                                                boolean isLongRunning);
}
