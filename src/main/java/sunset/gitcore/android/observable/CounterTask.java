/*
 * A periodic task that emits its own firing count. The count starts at 1 because tick increments
 * it before onTick runs.
 */
package sunset.gitcore.android.observable;

class CounterTask extends PeriodicScheduler.PeriodicTask<Long> {
    final PeriodicScheduler scheduler;

    CounterTask(PeriodicScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public void onTick() {
        getSubject().onNext(getCount());
    }
}
