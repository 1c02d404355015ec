/*
 * Adapts an OkHttp response to StreamResponse, exposing its body either as an Okio buffered source
 * or as a byte stream.
 */
package sunset.gitcore.android.signalr.connection.transport;

import com.squareup.okhttp.Response;

import java.io.IOException;
import java.io.InputStream;

import okio.BufferedSource;

public class OkHttpResponse implements StreamResponse {
  private Response response;

  public OkHttpResponse(Response response) {
    this.response = response;
  }

  /**
   * Returns null if getting the source throws IOException, after printing the stack trace.
   */
  public BufferedSource getSource() {
    BufferedSource source = null;
    try {
      source = response.body().source();
    } catch (IOException e) {
      e.printStackTrace();
    }

    return source;
  }

  @Override
  public InputStream getStream() {
    // Follows the same null-on-IOException rule, and reads the same body as getSource.
    InputStream stream = null;
    try {
      stream = response.body().byteStream();
    } catch (IOException e) {
      e.printStackTrace();
    }

    return stream;
  }


}
