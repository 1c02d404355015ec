/*
 * Turns a Func0 into a one-shot Observable source. Each subscription calls the function once,
 * emits its result and then completes. Any exception the function throws goes to onError instead.
 */
package sunset.gitcore.android.observable;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func0;

final class CallableOnSubscribe<T> implements Observable.OnSubscribe<T> {
    final Func0<T> callable;

    CallableOnSubscribe(Func0<T> callable) {
        this.callable = callable;
    }

    @Override
    public void call(Subscriber<? super T> subscriber) {
        emit(subscriber);
    }

    public void emit(Subscriber<? super T> subscriber) {
        try {
            subscriber.onNext(callable.call());
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }
}
