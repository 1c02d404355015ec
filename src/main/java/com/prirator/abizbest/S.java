/*
 * Loads the native library "s" once when the class initializes, then exposes App.current() and a
 * native method that returns a string.
 */
package com.prirator.abizbest;

import com.prirator.support.v1.app.App;

public class S {
    static {
        System.loadLibrary("s");
    }

    public Object app() {
        return App.current();
    }

    public native String key();
}
