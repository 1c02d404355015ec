package sunset.gitcore.background;

/**
 * A job run in the background that reports its progress.
 *
 */

public interface Task {

    /**
     * Runs the job and reports progress through the given Progress.
     */
    public void execute2(Progress progress);

}
