/*
 * Declares an empty final class that has no members.
 */
package sunset.gitcore.android;

public final class DateTimeFormat {

}
