/*
 * Creates DefaultProgress objects linked back to this factory; the job argument and the register
 * and unregister calls have no effect.
 */
package sunset.gitcore.background;

final class DefaultProgressFactory implements ProgressFactory {

    /**
     * Set by BackgroundTaskRegistration.Builder before createProgress is called.
     */
    BackgroundTaskRegistration registration;

    @Override
    public Progress createProgress(Task job) {
        return new DefaultProgress(this);
    }

    @Override
    public void register(Progress progress) {
    }

    @Override
    public void unregister(Progress progress) {
    }

}
