/*
 * Empty marker interface with no members for tagging connection types.
 */
package sunset.gitcore.android.signalr.connection;

public interface ConnectionMarker {
}
