/*
 * Connection built from a token alone, with an empty query string.
 */
package sunset.gitcore.android.signalr.connection;

public class DefaultConnection extends SignalRConnection {
  public DefaultConnection(String connectionToken) {
    super(connectionToken, "");
  }
}
