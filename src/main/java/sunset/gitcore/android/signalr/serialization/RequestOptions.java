/*
 * An empty options type with only a no-argument constructor and no state.
 */
package sunset.gitcore.android.signalr.serialization;

public class RequestOptions {

	public RequestOptions() {

	}
}
