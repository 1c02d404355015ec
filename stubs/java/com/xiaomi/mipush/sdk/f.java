package com.xiaomi.mipush.sdk;

import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the XiaoMi push SDK's message (a plain stand-in, not the library), read from the
 * intent form that {@link PushMessageReceiver} describes.
 */
public class f {

    private final String content;
    private final int passThrough;
    private final int notifyId;
    private final String title;
    private final String description;
    private final String text;
    private final Map<String, String> extra = new HashMap<String, String>();

    f(Intent intent) {
        content = intent.getStringExtra("content");
        passThrough = intent.getIntExtra("passThrough", 0);
        notifyId = intent.getIntExtra("notifyId", 0);
        title = intent.getStringExtra("title");
        description = intent.getStringExtra("description");
        text = intent.getStringExtra("text");
        Bundle bundle = intent.getBundleExtra("extra");
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                extra.put(key, bundle.getString(key));
            }
        }
    }

    /** The content. */
    public String d() {
        return content;
    }

    /** The notification text (extra {@code text}). */
    public String g() {
        return text;
    }

    /** The notification id. */
    public int i() {
        return notifyId;
    }

    /** The description. */
    public String k() {
        return description;
    }

    /** The title. */
    public String l() {
        return title;
    }

    /** 1 for a pass-through message, 0 for a notification message. */
    public int n() {
        return passThrough;
    }

    /** The extra key/value pairs. */
    public Map<String, String> o() {
        return extra;
    }
}
