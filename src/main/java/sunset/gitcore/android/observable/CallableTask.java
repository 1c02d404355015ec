/*
 * A periodic task that calls the stored Func0 each time it fires and pushes the result to the
 * task's subject, so subscribers get a fresh value on every firing.
 */
package sunset.gitcore.android.observable;

import rx.functions.Func0;

class CallableTask<T> extends PeriodicScheduler.PeriodicTask<T> {
    final PeriodicScheduler scheduler;
    final Func0<T> callable;

    CallableTask(PeriodicScheduler scheduler, Func0<T> callable) {
        this.scheduler = scheduler;
        this.callable = callable;
    }

    @Override
    public void onTick() {
        getSubject().onNext(callable.call());
    }
}
