package sunset.gitcore.android.observable;

import rx.Subscriber;

/**
 * A subscriber that only has to handle onNext; completion is ignored and errors are logged.
 */
public abstract class BaseSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // An error still ends the subscription; subclasses that must react to it override this.
        android.util.Log.w("BaseSubscriber", e);
    }
}
