/*
 * Shared string constants; EMPTY seeds a connection's connectionData.
 */
package sunset.gitcore.android.signalr;

public final class ConnectionConstants {
    public static final String EMPTY = "";
}
