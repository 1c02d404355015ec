/*
 * A Logger that prints each message as one line to standard output.
 */
package sunset.gitcore.rest;

final class ConsoleLogger implements Logger {

    @Override
    public void log(String message) {
        System.out.println(message);
    }
}
