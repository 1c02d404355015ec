/*
 * Singleton value that observables emit to signal a successful connection step.
 */
package sunset.gitcore.android.signalr;

public class ConnectionResult {
  public static ConnectionResult INSTANCE = new ConnectionResult();
  private ConnectionResult(){}
}
