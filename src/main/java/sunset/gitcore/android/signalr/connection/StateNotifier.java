/*
 * Notifier that negotiation creates and ConnectedAction calls on connect.
 */
package sunset.gitcore.android.signalr.connection;

public class StateNotifier {
  public StateNotifier(Connection connection) {
  }

  public void notifyStateChanged() {
  }
}
