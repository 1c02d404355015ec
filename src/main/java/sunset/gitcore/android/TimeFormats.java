/*
 * An empty public class that declares no fields or methods.
 */
package sunset.gitcore.android;

public class TimeFormats {
}
