/*
 * Forwards events to an observer held through a SoftReference, so this wrapper does not stop the
 * observer from being reclaimed under memory pressure. Once the garbage collector clears the
 * reference, every later event is silently dropped.
 */
package sunset.gitcore.android.observable;

import java.lang.ref.SoftReference;

import rx.Observer;

public final class SoftObserver<T> implements Observer<T> {
    private SoftReference<Observer<T>> ref;

    public SoftObserver(Observer<T> observer) {
        this.ref = new SoftReference<>(observer);
    }

    @Override public void onCompleted() {
        Observer<T> observer = ref.get();
        if (observer != null) observer.onCompleted();
    }
    @Override public void onError(Throwable e) {
        Observer<T> observer = ref.get();
        if (observer != null) observer.onError(e);
    }
    @Override public void onNext(T args) {
        Observer<T> observer = ref.get();
        if (observer != null) observer.onNext(args);
    }
}
