/*
 * Response abstraction that exposes only the body, as an InputStream.
 */
package sunset.gitcore.android.signalr.connection.transport;

import java.io.InputStream;

public interface StreamResponse {
  InputStream getStream();
}
