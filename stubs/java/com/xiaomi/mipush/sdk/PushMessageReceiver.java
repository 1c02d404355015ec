package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the XiaoMi push SDK's message receiver (a plain stand-in, not the library; there is
 * no push service here). It takes intents of its own plain form:
 * <ul>
 * <li>action {@value #ACTION_RECEIVE_MESSAGE};</li>
 * <li>a command result has the extra {@code command} (String), with {@code arguments}
 * (ArrayList&lt;String&gt;) and {@code resultCode} (int, 0 = success): it becomes an {@link e}
 * handed to {@link #a(Context, e)};</li>
 * <li>otherwise it is a message, an {@link f} from the extras {@code content}, {@code passThrough}
 * (int), {@code notifyId} (int), {@code title}, {@code description}, {@code text} and {@code extra}
 * (a Bundle of Strings): handed to {@link #b(Context, f)} when the boolean extra {@code clicked} is
 * true, else to {@link #a(Context, f)}.</li>
 * </ul>
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {

    public static final String ACTION_RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ACTION_RECEIVE_MESSAGE.equals(intent.getAction())) {
            return;
        }
        if (intent.hasExtra("command")) {
            a(context, new e(intent));
        } else if (intent.getBooleanExtra("clicked", false)) {
            b(context, new f(intent));
        } else {
            a(context, new f(intent));
        }
    }

    /** A message was received. */
    public void a(Context context, f message) {
    }

    /** A notification message was clicked. */
    public void b(Context context, f message) {
    }

    /** The result of a command, such as "register". */
    public void a(Context context, e message) {
    }
}
