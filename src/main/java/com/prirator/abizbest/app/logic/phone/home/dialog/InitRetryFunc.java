/*
 * Wraps a database reset followed by a fresh initialization as an Rx Func0, so UserInitSubscriber
 * can run it through Timeouts.timeoutCallable. Its result is always null.
 */
package com.prirator.abizbest.app.logic.phone.home.dialog;

import com.prirator.abizbest.api.json.NullResult;

import rx.functions.Func0;

class InitRetryFunc implements Func0 {
    final UserInitSubscriber initSubscriber;

    InitRetryFunc(UserInitSubscriber initSubscriber) {
        this.initSubscriber = initSubscriber;
    }

    @Override
    public Object call() {
        return retryInit();
    }
    
    public NullResult retryInit(){
        // 重置并初始化数据库
        initSubscriber.session.resetDatabase(true);
        initSubscriber.session.initDatabase();
        return null;
    }
}
