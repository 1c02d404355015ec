/*
 * Crash handler installed by Abizbest.onCreate. It sends each uncaught exception to Umeng through
 * MobclickAgent.reportError, using the context given at construction.
 */
package com.prirator.abizbest.app;

import android.content.Context;

import com.prirator.support.v1.app.CrashHandler;
import com.umeng.analytics.MobclickAgent;

public class LogicCrashHandler extends CrashHandler{


    public LogicCrashHandler(Context ctx) {
        super(ctx);
    }

    @Override
    protected void onUncaughtException(Thread thread, Throwable ex) {
        MobclickAgent.reportError(getContext(), ex);
    }
}
