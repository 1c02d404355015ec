/*
 * Wraps work in an Observable that fails if the work runs past a time limit, which defaults to 15
 * seconds. The callable forms build a one-shot source from CallableOnSubscribe. Both forms
 * subscribe on the io scheduler. timeout signals onError with a TimeoutException when no item
 * arrives in time.
 */
package sunset.gitcore.android.observable;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

public class Timeouts {
    /**
     * These defaults are shared and mutable, and the one-argument forms read them on each call, so
     * changing them affects every later call.
     */
    public static long defaultTimeout = 15L;
    public static TimeUnit defaultTimeUnit = TimeUnit.SECONDS;

    public static <T> Observable<T> timeoutCallable(Func0<T> callable) {
        return timeoutCallable(callable, defaultTimeout, defaultTimeUnit);
    }

    public static <T> Observable<T> timeoutCallable(Func0<T> callable, long timeout, TimeUnit timeUnit) {
        return Observable.create(new CallableOnSubscribe<>(callable))
                .timeout(timeout, timeUnit)
                .subscribeOn(Schedulers.io());
    }
    public static <T> Observable<T> timeoutObservable(Observable<T> observable) {
        return timeoutObservable(observable, defaultTimeout, defaultTimeUnit);
    }

    public static <T> Observable<T> timeoutObservable(Observable<T> observable, long timeout, TimeUnit timeUnit) {
        return observable.timeout(timeout, timeUnit)
                .subscribeOn(Schedulers.io());
    }
}
