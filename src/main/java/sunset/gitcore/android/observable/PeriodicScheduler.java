/*
 * Drives several periodic tasks from one shared interval timer. create sets a base period. Each
 * schedule method registers a task with an interval multiplier and returns that task's output
 * stream. start subscribes a TickObserver, which on each tick fires the tasks whose turn has come.
 * Each task pushes values into its own PublishSubject, which is observed on the Android main
 * thread.
 */
package sunset.gitcore.android.observable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class PeriodicScheduler {
    private Observable<Long> ticks;

    private Subscription subscription;

    /**
     * Registration order gives each task its handle for setTaskInterval, so the first scheduled
     * task is handle 0.
     */
    ArrayList<PeriodicTask<?>> tasks = new ArrayList<>();

    /**
     * Base period in the timer's unit. TickObserver multiplies a task's interval by this value
     * when it tests a tick.
     */
    long period;
    private TimeUnit unit;

    private PeriodicScheduler(long period, TimeUnit unit) {
        this.period = period;
        this.unit = unit;

        // Observable.interval emits 0, 1, 2 and so on, one value per period on the io scheduler,
        // and only while it is subscribed.
        ticks = Observable.interval(this.period, this.unit, Schedulers.io());
    }

    public void start() {
        subscription = ticks.subscribe(new TickObserver(this));
    }

    public void stop() {
        // Ends the subscription made by the latest start, so start must run before stop.
        subscription.unsubscribe();
    }


    public void setTaskInterval(int taskHandle, long interval) {
        tasks.get(taskHandle).setInterval(interval);
    }

    public <T> Observable<T> scheduleCallable(long interval, Func0<T> callable) {
        PeriodicTask<T> task = new CallableTask<>(this, callable);
        task.setInterval(interval);
        // The task is registered before its stream is returned. A PublishSubject emits only to
        // observers already subscribed, so firings before subscription are missed.
        tasks.add(task);
        return task.asObservable();
    }
    public <T> Observable<T> scheduleMapper(long interval, Func1<Long, T> mapper) {
        PeriodicTask<T> task = new MapperTask<>(this, mapper);
        task.setInterval(interval);
        tasks.add(task);
        return task.asObservable();
    }
    public Observable<Long> scheduleTicks(long interval) {
        PeriodicTask<Long> task = new CounterTask(this);
        task.setInterval(interval);
        tasks.add(task);
        return task.asObservable();
    }

    public static PeriodicScheduler create(long period, TimeUnit unit) {
        return new PeriodicScheduler(period, unit);
    }

    abstract static class PeriodicTask<T> {
        /**
         * Counts firings so far. tick raises it before onTick, so the first value a task sees is
         * 1.
         */
        private long count = 0l;
        private long interval;
        private PublishSubject<T> subject = PublishSubject.create();
        /**
         * Values are delivered on the Android main thread even though tick runs on the io timer
         * thread.
         */
        private Observable<T> observable = subject.observeOn(AndroidSchedulers.mainThread());

        private Observable<T> asObservable() {
            return observable;
        }

        public PublishSubject<T> getSubject() {
            return subject;
        }

        public long getCount() {
            return count;
        }
        public void tick() {
            count++;
            onTick();
        }

        public long getInterval() {
            return interval;
        }
        public void setInterval(long interval) {
            this.interval = interval;
        }

        public abstract void onTick();
    }
}
