/*
 * A periodic task that passes its firing count, starting at 1, through the Func1 and emits the
 * mapped value to its subject.
 */
package sunset.gitcore.android.observable;

import rx.functions.Func1;

class MapperTask<T> extends PeriodicScheduler.PeriodicTask<T> {
    final PeriodicScheduler scheduler;
    final Func1<Long, T> mapper;

    MapperTask(PeriodicScheduler scheduler, Func1<Long, T> mapper) {
        this.scheduler = scheduler;
        this.mapper = mapper;
    }

    @Override
    public void onTick() {
        getSubject().onNext(mapper.call(getCount()));
    }
}
