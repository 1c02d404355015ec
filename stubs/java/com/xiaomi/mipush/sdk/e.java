package com.xiaomi.mipush.sdk;

import android.content.Intent;

import java.util.List;

/**
 * Stand-in for the XiaoMi push SDK's command message (a plain stand-in, not the library), read
 * from the intent form that {@link PushMessageReceiver} describes.
 */
public class e {

    private final String command;
    private final List<String> arguments;
    private final int resultCode;

    e(Intent intent) {
        command = intent.getStringExtra("command");
        arguments = intent.getStringArrayListExtra("arguments");
        resultCode = intent.getIntExtra("resultCode", 0);
    }

    /** The command, e.g. "register". */
    public String a() {
        return command;
    }

    /** The command's values, e.g. the registration id. */
    public List<String> b() {
        return arguments;
    }

    /** The result code, 0 on success. */
    public int c() {
        return resultCode;
    }

    @Override
    public String toString() {
        return command + " " + arguments + " " + resultCode;
    }
}
