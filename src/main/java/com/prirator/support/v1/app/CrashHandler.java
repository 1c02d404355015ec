/*
 * Uncaught-exception handler that installs itself as the thread default on construction, keeping
 * the previous default. On a crash it runs the onUncaughtException hook, writes the throwable to a
 * lazily created crash LogTrace, hands it to the previous handler if any, then kills the process.
 */
package com.prirator.support.v1.app;

import android.content.Context;

import com.prirator.support.v1.diagnostics.android.LogTrace;

/**
 * The support base for your crash handler.
 *
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

	private Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler;
	private Context context;
	private LogTrace trace;

	private static final String TAG = "CrashHandler";

	public CrashHandler(Context context) {
		this.context = context;
		// The previous handler has to be captured before replacing it, otherwise the chained call
		// would reach this handler again.
		this.defaultUncaughtExceptionHandler = Thread
				.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	/**
	 * You can execute your own event while the app crashes.
	 */
	protected void onUncaughtException(Thread t, final Throwable ex) {

	}

	/**
	 * @see java.lang.Thread.UncaughtExceptionHandler#uncaughtException(java.lang.Thread,
	 *      java.lang.Throwable)
	 */
	@Override
	public final void uncaughtException(final Thread t, final Throwable ex) {
		this.onUncaughtException(t, ex);

		if (trace == null) {
			trace = new LogTrace("crash", this.context);
		}
		trace.print(TAG, ex);

		if (defaultUncaughtExceptionHandler != null) {
			defaultUncaughtExceptionHandler.uncaughtException(t, ex);
		}
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(1);

	}

	public Context getContext() {
		return context;
	}

}
