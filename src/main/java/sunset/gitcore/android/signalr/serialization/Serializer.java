/*
 * Contract for turning a string into an instance of a given class, and an object into a string.
 */
package sunset.gitcore.android.signalr.serialization;

public interface Serializer {

	<T> T parse(String source, Class<T> clazz);

	String serialize(Object object);
}
