/*
 * Receives the scheduler's timer ticks and fires each registered task whose interval the tick
 * matches.
 */
package sunset.gitcore.android.observable;

import rx.Observer;

class TickObserver implements Observer<Long> {
    final PeriodicScheduler scheduler;

    TickObserver(PeriodicScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public void onNext(Long tick) {
        dispatch(tick);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    public void dispatch(Long tick) {
        for (PeriodicScheduler.PeriodicTask<?> task : scheduler.tasks) {
            // A task fires when the tick is a multiple of its interval times the period. With
            // period 2 and interval 3, a task fires on ticks 0, 6 and 12, and every task fires on
            // tick 0.
            if (tick % (task.getInterval() * scheduler.period) == 0l) task.tick();
        }
    }
}
