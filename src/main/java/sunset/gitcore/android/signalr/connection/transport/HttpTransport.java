/*
 * Transport whose request method yields an observable that GETs the given URL. requestSetup and
 * isLongRunning are not applied, and attach does nothing.
 */
package sunset.gitcore.android.signalr.connection.transport;

import java.util.Map;

import rx.Observable;
import rx.functions.Action1;

import sunset.gitcore.android.signalr.connection.Connection;

public class HttpTransport implements Transport {

  @Override
  public void attach(Connection connection) {
  }

  @Override
  public Observable<StreamResponse> request(String url, Action1<RequestConfig> requestSetup, boolean isLongRunning) {
    // The work sits inside Observable.create, so each subscription issues its own GET.
    return Observable.create(new HttpRequestOnSubscribe(this, url));
  }

  @Override
  public Observable<StreamResponse> requestWithHeaders(String url, Action1<RequestConfig> requestSetup, Map<String, String> httpHeaders, boolean isLongRunning) {
    return null;
  }
}
