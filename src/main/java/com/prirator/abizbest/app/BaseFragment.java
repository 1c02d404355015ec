/*
 * Base fragment that runs work as timed Observables and reports page start and end to Umeng
 * analytics, keyed by the fragment's tag.
 */
package com.prirator.abizbest.app;

import android.support.v4.app.Fragment;

import com.umeng.analytics.MobclickAgent;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func0;

import sunset.gitcore.android.observable.Timeouts;

public abstract class BaseFragment extends Fragment {

    /**
     * Uses the shared default timeout from Timeouts; runWithTimeout lets callers choose their own.
     */
    protected <T> Observable<T> runAsync (Func0<T> fn) {
        return runWithTimeout(fn, Timeouts.defaultTimeout, Timeouts.defaultTimeUnit);
    }

    protected <T> Observable<T> runWithTimeout (Func0<T> fn, long timeout, TimeUnit unit) {
        return Timeouts.timeoutCallable(fn, timeout, unit);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The tag names the page, so an untagged fragment passes null here and to the matching
        // onPageEnd.
        MobclickAgent.onPageStart(getTag());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getTag());
    }
}
