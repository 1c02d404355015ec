/*
 * Mutable holder for the values a negotiation returns: connection id and token, groups token,
 * message id, a WebSockets flag and three timeouts. NegotiateFunc copies only the id and token
 * onto the connection. Fields keep Java defaults (null, 0.0, false) until their setters run.
 */
package sunset.gitcore.android.signalr.connection;

public class ConnectionData {
  private String connectionId;
  private String connectionToken;
  private String groupsToken;
  private String messageId;
  private double keepAliveTimeout;
  private boolean tryWebSockets;
  /**
   * This field is boxed, unlike the other two timeouts, so it stays null until set. A caller that
   * unboxes getDisconnectTimeout before then gets a NullPointerException.
   */
  private Double disconnectTimeout;
  private double connectionTimeout;

  public String getConnectionId() {
    return connectionId;
  }

  public void setConnectionId(String connectionId) {
    this.connectionId = connectionId;
  }

  public String getConnectionToken() {
    return connectionToken;
  }

  public void setConnectionToken(String connectionToken) {
    this.connectionToken = connectionToken;
  }

  public String getGroupsToken() {
    return groupsToken;
  }

  public void setGroupsToken(String groupsToken) {
    this.groupsToken = groupsToken;
  }

  public String getMessageId() {
    return messageId;
  }

  public void setMessageId(String messageId) {
    this.messageId = messageId;
  }

  public double getKeepAliveTimeout() {
    return keepAliveTimeout;
  }

  public void setKeepAliveTimeout(double keepAliveTimeout) {
    this.keepAliveTimeout = keepAliveTimeout;
  }

  public boolean getTryWebSockets() {
    return tryWebSockets;
  }

  public void setTryWebSockets(boolean tryWebSockets) {
    this.tryWebSockets = tryWebSockets;
  }

  public Double getDisconnectTimeout() {
    return disconnectTimeout;
  }

  public void setDisconnectTimeout(Double disconnectTimeout) {
    this.disconnectTimeout = disconnectTimeout;
  }

  public double getConnectionTimeout() {
    return connectionTimeout;
  }

  public void setConnectionTimeout(double connectionTimeout) {
    this.connectionTimeout = connectionTimeout;
  }
}
