/*
 * Creates a Progress for a job and registers or unregisters progress objects.
 */
package sunset.gitcore.background;

public interface ProgressFactory {
    public Progress createProgress(Task job);
    public void register(Progress progress);
    public void unregister(Progress progress);
}
