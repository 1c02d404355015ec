/*
 * Holds an integer percent and, each time it is set, notifies every listener of the registration
 * currently held by its factory, passing itself and the property name "progress".
 */
package sunset.gitcore.background;

import sunset.gitcore.android.observable.Observable;

class DefaultProgress implements Progress {
    /**
     * The registration is read through the factory at each notification, not captured when the
     * progress is created.
     */
    final DefaultProgressFactory factory;
    private int percent;

    DefaultProgress(DefaultProgressFactory factory) {
        this.factory = factory;
    }

    @Override
    public void setPercent(int percent) {
        this.percent = percent;
        // notify every listener of the registration about the change
        for (Observable.Listener listener : factory.registration.listeners) {
            listener.onPropertyChanged(this, "progress");
        }
    }

    @Override
    public int getPercent() {
        return percent;
    }

    @Override
    public void complete() {
    }
}
