/*
 * Builds request URLs for the connection's endpoints. It appends an action name and "?" to the
 * connection's base URL, then adds a series of "key=value&" query pairs read from the Connection.
 * Every append helper leaves a trailing "&", and finishUrl cuts off that last character. Connect
 * adds the message id and groups token through appendPollParams, while reconnect and poll add the
 * same pair through appendReconnectParams. toWebSocketUrl swaps an http scheme for its websocket
 * form.
 */
package sunset.gitcore.android.signalr.serialization;

import android.net.Uri;

import sunset.gitcore.android.signalr.connection.Connection;
import sunset.gitcore.android.signalr.util.StringUtils2;

public class UrlBuilder {

  /**
   * This pair is always appended, so every URL built here has at least one pair and finishUrl
   * always removes an "&", never the "?".
   */
  private static void appendProtocol(StringBuilder url, Connection connection) {
    url.append("clientProtocol=").append(connection.getClientProtocol()).append("&");
  }

  /**
   * Null for negotiate, which then has no transport pair; the name is appended without encoding.
   */
  private static void appendTransport(StringBuilder url, String name) {
    if (name != null) {
      url.append("transport=").append(name).append("&");
    }
  }

  private static void appendConnectionToken(StringBuilder url, Connection connection) {
    String connectionToken = connection.getConnectionToken();
    if (connectionToken != null) {
      // Uri.encode escapes characters such as "&" and "=" that would otherwise split or end the
      // pair.
      url.append("connectionToken=").append(Uri.encode(connectionToken)).append("&");
    }
  }

  /**
   * The pairs always appear in this order: protocol, transport, connection data, token, then the
   * custom query.
   */
  private static void appendCommonParams(StringBuilder url, Connection connection, String name,
      String data) {
    appendProtocol(url, connection);
    appendTransport(url, name);
    appendConnectionData(url, data);
    appendConnectionToken(url, connection);
    appendCustomQuery(url, connection);
  }

  private static void appendReconnectParams(StringBuilder url, Connection connection) {
    appendMessageId(url, connection);
    appendGroupsToken(url, connection);
  }

  private static void appendMessageId(StringBuilder url, Connection connection) {
    String messageId = connection.getMessageId();
    if (messageId != null) {
      url.append("messageId=").append(Uri.encode(messageId)).append("&");
    }
  }

  private static void appendGroupsToken(StringBuilder url, Connection connection) {
    String groupsToken = connection.getGroupsToken();
    if (groupsToken != null) {
      url.append("groupsToken=").append(Uri.encode(groupsToken)).append("&");
    }
  }

  private static void appendConnectionData(StringBuilder url, String data) {
    // Null or "" data adds nothing; any other value is appended as given, without encoding.
    if (!StringUtils2.isNullOrEmpty(data)) {
      url.append("connectionData=").append(data).append("&");
    }
  }

  /**
   * Only a single leading "?" or "&" is dropped, so "?a=1" becomes "a=1&" while "??a=1" keeps one
   * "?"; the rest is appended raw.
   */
  private static void appendCustomQuery(StringBuilder url, Connection connection) {
    if (!StringUtils2.isNullOrEmpty(connection.getCustomQuery())) {
      String query = connection.getCustomQuery();
      char ch = query.charAt(0);
      if (ch == '?' || ch == '&') {
        query = query.substring(1);
      }
      url.append(query);
      url.append("&");
    }
  }

  private static void appendPollParams(StringBuilder url, Connection connection) {
    appendMessageId(url, connection);
    appendGroupsToken(url, connection);
  }

  // Create base url for the given action
  private static StringBuilder createUrlBuilder(String requestAction, Connection connection,
      String transport, String data) {
    StringBuilder url = new StringBuilder();
    // Nothing is inserted between the base URL and the action, so a base ending in "/signalr/"
    // gives "/signalr/negotiate?".
    url.append(connection.getUrl()).append(requestAction).append("?");
    appendCommonParams(url, connection, transport, data);
    return url;
  }

  private static String finishUrl(StringBuilder url) {
    // Removes the final "&", e.g. "negotiate?clientProtocol=p&" becomes
    // "negotiate?clientProtocol=p".
    url.setLength(url.length() - 1);
    return url.toString();
  }

  public static String negotiateUrl(Connection connection, String data) {
    // Negotiate passes a null transport, so its URL never has a transport pair.
    return finishUrl(createUrlBuilder("negotiate", connection, null, data));
  }


  public static String startUrl(Connection connection, String transport, String data) {
    return finishUrl(createUrlBuilder("start", connection, transport, data));
  }

  public static String connectUrl(Connection connection, String transport, String data) {
    StringBuilder url = createUrlBuilder("connect", connection, transport, data);

    // Connect appends messageId and groupsToken after the common pairs, each only when the
    // connection holds a non-null value.
    appendPollParams(url, connection);
    return finishUrl(url);
  }

  public static String reconnectUrl(Connection connection, String transport, String data) {
    StringBuilder url = createUrlBuilder("reconnect", connection, transport, data);

    appendReconnectParams(url, connection);
    return finishUrl(url);
  }

  public static String pollUrl(Connection connection, String transport, String data) {
    StringBuilder url = createUrlBuilder("poll", connection, transport, data);

    // Poll uses the same reconnect pairs, messageId then groupsToken.
    appendReconnectParams(url, connection);
    return finishUrl(url);
  }

  public static String sendUrl(Connection connection, String transport, String data) {
    return finishUrl(createUrlBuilder("send", connection, transport, data));
  }

  public static String abortUrl(Connection connection, String transport, String data) {
    return finishUrl(createUrlBuilder("abort", connection, transport, data));
  }

  /**
   * String.replace returns a new string, so its result is assigned back to url before it is
   * returned.
   */
  public static String toWebSocketUrl(String url) {
    if (url.startsWith("https")) {
      url = url.replace("https", "wss");
    } else {
      url = url.replace("http", "ws");
    }
    return url;
  }
}
