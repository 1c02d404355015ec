/*
 * An empty final class with no fields, methods or constructors.
 */
package sunset.gitcore.android;

public final class TimeConstants {
}
