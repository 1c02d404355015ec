/*
 * Null-or-empty check for strings; whitespace such as " " counts as non-empty.
 */
package sunset.gitcore.android.signalr.util;

public class StringUtils2 {
    public static final String EMPTY = "";

    public static boolean isNullOrEmpty(String value) {
        return value == null || EMPTY.equals(value);
    }
}
