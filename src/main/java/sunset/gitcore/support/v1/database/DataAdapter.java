/*
 * An empty public class that declares no fields or methods.
 */
package sunset.gitcore.support.v1.database;

public class DataAdapter {}
