/*
 * One interval tick on the io scheduler drives several callbacks, and each fires every N ticks.
 * Each callback emits through its own subject, which is observed on the Android main thread.
 * Create a Timer with the static start, register callbacks with setTimer, then call the instance
 * start to begin ticking; stop unsubscribes.
 */
package sunset.gitcore.android.app;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class Timer {
  /**
   * Each callback's position in this list is the id that resetTimer takes.
   */
  ArrayList<Callback<?>> callbacks = new ArrayList<>();
  long interval;
  private Subscription tickSubscription;
  private Observable<Long> tick;
  private TimeUnit unit;

  private Timer(long interval, TimeUnit unit) {
    this.interval = interval;
    this.unit = unit;
    tick = Observable.interval(this.interval, this.unit, Schedulers.io());
  }

  /**
   * Observable.interval is cold, so each call starts counting from zero again and replaces the
   * stored subscription.
   */
  public void start() {
    tickSubscription = tick.subscribe(new Observer<Long>() {
      @Override
      public void onCompleted() {
      }

      @Override
      public void onError(Throwable e) {
        e.printStackTrace();
      }

      @Override
      public void onNext(Long ticks) {
        for (Callback callback : callbacks) {
          // The divisor is the callback interval times the timer's own interval value. With a
          // timer interval of 1 and a callback interval of 3, it fires on ticks 0, 3 and 6,
          // including the first tick. A zero callback interval divides by zero.
          if (ticks%(callback.getInterval()*interval) ==0 ) {
            callback.setTick();
          }
        }
      }
    });
  }

  public void stop() {
    // Throws NullPointerException if start was never called.
    tickSubscription.unsubscribe();
  }

  public void resetTimer(int id, long interval) {
    Callback callback = callbacks.get(id);
    callback.setInterval(interval);
  }

  public <T> Observable<T> setTimer(long interval, final Func0<T> func) {
    Callback<T> callback = new Callback<T>() {
      @Override
      public void call() {
        getSubject().onNext(func.call());
      }
    };
    callback.setInterval(interval);
    callbacks.add(callback);
    return callback.toObservable();
  }

  /**
   * The function receives this callback's own firing count, not the global tick.
   */
  public <T> Observable<T> setTimer(long interval, final Func1<Long, T> func) {
    Callback<T> callback = new Callback<T>() {
      @Override
      public void call() {
        getSubject().onNext(func.call(getTick()));
      }
    };
    callback.setInterval(interval);
    callbacks.add(callback);
    return callback.toObservable();
  }
  public Observable<Long> setTimer(long interval) {
    Callback<Long> callback = new Callback<Long>() {
      @Override
      public void call() {
        getSubject().onNext(getTick());
      }
    };
    callback.setInterval(interval);
    callbacks.add(callback);
    return callback.toObservable();
  }

  static abstract class Callback<T> {
    private long interval;
    private long tick=0;
    private PublishSubject<T> subject = PublishSubject.create();
    /**
     * Subscribers get values on the main thread, although call runs on the tick thread.
     */
    private  Observable<T> subjectObservable = subject.observeOn(AndroidSchedulers.mainThread());

    private  Observable<T> toObservable() {
      return subjectObservable;
    }

    public PublishSubject<T> getSubject() {
      return subject;
    }

    public abstract void call();
  public long getTick() {
    return tick;
  }
  public void setTick() {
    // The count rises before call, so the first firing reports 1.
    tick++;
    call();
  }

    public long getInterval() {
      return interval;
    }

    public void setInterval(long interval) {
      this.interval = interval;
    }


  }

  public static Timer start(long interval, TimeUnit unit) {
    return new Timer(interval,unit);
  }
}
