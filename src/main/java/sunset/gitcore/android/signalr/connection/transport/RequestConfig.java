/*
 * Request settings handed to a transport's setup action: URL, headers, token, and close.
 */
package sunset.gitcore.android.signalr.connection.transport;

import java.util.Map;

public interface RequestConfig {
  String getUrl();
  void setUrl(String url);
  void setHeaders(Map<String, String> headers);
  String getToken();
  void setToken(String token);
  void close();
}
