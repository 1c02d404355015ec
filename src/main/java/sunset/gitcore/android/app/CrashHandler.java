/*
 * Installs itself as the process-wide default uncaught exception handler and keeps the previous
 * one. On a crash it runs the subclass hook, writes the throwable to a "crash" trace created on
 * first use, passes it to the previous handler if there is one, and then kills the process.
 */
package sunset.gitcore.android.app;

import android.content.Context;

import sunset.gitcore.android.diagnostics.LogTrace;

public class CrashHandler  implements Thread.UncaughtExceptionHandler {
  private static final String TAG="CrashHandler";

  private  Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler;

  private Context context;

  public CrashHandler(Context context) {
    this.context=context;
    defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
    // A second instance chains in front of the first, because the first becomes its saved previous
    // handler.
    Thread.setDefaultUncaughtExceptionHandler(this);
  }
  private LogTrace trace;

  /**
   * Hook for subclasses, called before the crash is logged and the process is killed.
   */
  protected void onUncaughtException(Thread thread, Throwable throwable) {

  }
  @Override
  public final void uncaughtException(Thread thread, Throwable throwable) {
    onUncaughtException(thread,throwable);
    if(trace==null) {
      trace=new LogTrace("crash",context);
    }
    trace.print(TAG,throwable);
    if (defaultUncaughtExceptionHandler != null) {
      defaultUncaughtExceptionHandler.uncaughtException(thread, throwable);
    }
    android.os.Process.killProcess(android.os.Process.myPid());
    System.exit(1);
  }
  public Context getContext() {
    return context;
  }
}
