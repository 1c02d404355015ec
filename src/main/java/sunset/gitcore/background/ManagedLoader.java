/*
 * Wraps a typed Loader of Attachable tasks and forwards every call to it. getTask and attach(T)
 * are the typed entry points, and the raw Loader methods get and attach(Object) forward to them.
 * setListener wraps a non-null listener in a LoaderListenerAdapter, so callbacks name this wrapper
 * as their loader, and a null listener is passed through to clear it.
 */
package sunset.gitcore.background;

/**
 * Loader that wraps another loader of attachable tasks.
 *
 * @param <T> An attachable type
 */
public class ManagedLoader<T extends Attachable<?>> implements Loader {

    private final Loader<T> loader;

    public ManagedLoader(Loader<T> loader) {
        this.loader = loader;
    }

    public T getTask() {
        return loader.get();
    }

    @Override
    public int getProgress() {
        return loader.getProgress();
    }

    @SuppressWarnings("unchecked")
    public void attach(T t) {
        loader.attach(t);
    }


    @Override
    public void cancel() {
        loader.cancel();
    }


    @SuppressWarnings("unchecked")
    @Override
    public void setListener(final LoaderListener listener) {
        if (listener != null) {
            loader.setListener(new LoaderListenerAdapter(this, listener));
        }
        else {
            loader.setListener(null);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Object result) {
        // T erases to Attachable, so a result of any other type fails here with ClassCastException
        // rather than inside the wrapped loader.
        attach((T) result);
    }

    @Override
    public Object get() {
        return getTask();
    }

}
