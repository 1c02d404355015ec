/*
 * Turns a blocking function or an existing Observable into one that runs on the RxJava io
 * scheduler and errors if no item arrives within a timeout, which defaults to the shared static 15
 * seconds.
 */
package sunset.gitcore.android.app;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

public class Async {


  public static long defaultTimeout=15;
  public static TimeUnit defaultUnit=TimeUnit.SECONDS;

  public static <T> Observable<T> start(final Func0<T> func) {
    return start(func,defaultTimeout,defaultUnit);
  }
  public static <T> Observable<T> start(final Func0<T> func,long timeout,TimeUnit unit) {
      return Observable.create(new Observable.OnSubscribe<T>() {
      @Override
      public void call(Subscriber<? super T> subscriber) {
        try {
          // The function runs once for each subscription; an Exception becomes onError, but an
          // Error is not caught here.
          T t = func.call();
          subscriber.onNext(t);
          subscriber.onCompleted();
        } catch (Exception e) {
          subscriber.onError(e);
        }
      }
    })
      .timeout(timeout, unit)
      .subscribeOn(Schedulers.io());
  }
  public static <T> Observable<T> start(Observable<T> observable) {
    return start(observable, defaultTimeout, defaultUnit);
  }

  public static <T> Observable<T> start(Observable<T> observable,long timeout,TimeUnit unit) {
    return observable
      .timeout(timeout, unit)
      .subscribeOn(Schedulers.io());
  }

}
