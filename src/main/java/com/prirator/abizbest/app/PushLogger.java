/*
 * Passed to the Xiaomi push SDK by Abizbest.onCreate. Each of its three overrides has an empty
 * body, so every string and throwable handed to it is ignored.
 */
package com.prirator.abizbest.app;

import com.xiaomi.a.a.c.a;

class PushLogger implements a {
    final Abizbest app;

    PushLogger(Abizbest app) {
        super();
        this.app = app;
    }

    @Override
    public void a(String s) {
    }

    @Override
    public void a(String s, Throwable throwable) {
    }

    @Override
    public void b(String s) {

    }
}
