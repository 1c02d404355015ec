package sunset.gitcore.android.observable;

/**
 * Something whose properties can be watched.
 */
public interface Observable {

    void addListener(Listener listener);

    void removeListener(Listener listener);

    interface Listener {
        /**
         * Called with the sender and the name of the changed property.
         */
        void onPropertyChanged(Object sender, String prop);
    }
}
