/*
 * A Log2 whose log method ignores every message it receives.
 */
package sunset.gitcore.rest;

final class NoOpLog implements RestClient.Log2 {

    @Override
    public void log(String message) {

    }
}
