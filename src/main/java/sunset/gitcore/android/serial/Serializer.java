package sunset.gitcore.android.serial;

/**
 * Common serialization interface. Serialize to a string and deserialize to a specific type
 *
 */

public interface Serializer {
  <T> T deserialize(String serialized, Class<T> type);
  /**
   * Serialized output should be readable back by deserialize with the matching type.
   */
  String serialize(Object args);
}
