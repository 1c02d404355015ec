/*
 * Declares an empty class that has no members and can be subclassed.
 */
package sunset.gitcore.android;

public class DateTimeParse {

}
