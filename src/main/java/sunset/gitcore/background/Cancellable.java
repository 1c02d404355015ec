package sunset.gitcore.background;

/**
 * Something that can be cancelled.
 */
public interface Cancellable {
    /**
     * Stops work that is still running.
     */
    public void cancel();
}
