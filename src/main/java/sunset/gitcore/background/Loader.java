package sunset.gitcore.background;

/**
 * Source of a value that builds up over time, with progress and cancellation.
 */
public interface Loader<T> {

    /**
     * Receives intermediate values and a final completion call from a loader.
     */
    public interface LoaderListener<T> {

        public void onUpdate(Loader<T> loader, T result);

        public void onComplete(Loader<T> loader);
    }

    /**
     * The current data from loader
     *
     * @return the value can be null if no result yet
     */
    public T get();

    /**
     * The current progress of the loader
     */
    public int getProgress();

    /**
     * Attaches the given value to the loader
     */
    public void attach(T result);

    /**
     * Sets the listener of the loader
     */
    public void setListener(LoaderListener<T> listener);

    /***
     * cancel the loader
     */
    public void cancel();

}
