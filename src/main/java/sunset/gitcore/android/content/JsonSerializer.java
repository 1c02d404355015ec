/*
 * Contract for turning objects into JSON text and back.
 */
package sunset.gitcore.android.content;

public interface JsonSerializer {
  String serialize(Object o);
  <T> T deserializeWithTypeReference(String json);
  <T> T deserialize(String json,Class<T> type);
}
