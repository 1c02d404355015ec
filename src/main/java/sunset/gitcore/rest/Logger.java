/*
 * Logging contract taking one message string; CONSOLE is a shared instance that prints to standard
 * output.
 */
package sunset.gitcore.rest;

public interface Logger {

    public static final Logger CONSOLE = new ConsoleLogger();

    public void log(String message);
}
