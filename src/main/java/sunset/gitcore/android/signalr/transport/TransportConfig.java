/*
 * An empty configuration type; BaseTransport stores an instance but reads nothing from it.
 */
package sunset.gitcore.android.signalr.transport;

public class TransportConfig {
}
