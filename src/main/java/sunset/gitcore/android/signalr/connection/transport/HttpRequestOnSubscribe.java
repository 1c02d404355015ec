/*
 * On subscription, performs a blocking HTTP GET of one URL on the subscribing thread. It emits the
 * response wrapped as an OkHttpResponse and then completes. Any exception, including a connect
 * timeout, goes to onError.
 */
package sunset.gitcore.android.signalr.connection.transport;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;

class HttpRequestOnSubscribe implements Observable.OnSubscribe {
  final HttpTransport transport;
  final String url;

  HttpRequestOnSubscribe(HttpTransport transport, String url) {
    this.transport = transport;
    this.url = url;
  }

  @Override
  public void call(Object subscriber) {
    sendRequest((Subscriber<? super StreamResponse>) subscriber);
  }

  public void sendRequest(Subscriber<? super StreamResponse> subscriber) {
    Request request = new Request.Builder().url(url).get().build();
    // A new client is built for each subscription, so the 15-second connect timeout is applied per
    // request.
    OkHttpClient client = new OkHttpClient();
    client.setConnectTimeout(15, TimeUnit.SECONDS);
    try {
      // execute does not throw on HTTP error statuses, so those responses are emitted too, with
      // the body left open for the subscriber to read.
      Response response = client.newCall(request).execute();
      subscriber.onNext(new OkHttpResponse(response));
      subscriber.onCompleted();
    } catch (Exception e) {
      subscriber.onError(e);
    }
  }
}
