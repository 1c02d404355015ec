package com.xiaomi.a.a.c;

/**
 * Stand-in for the XiaoMi push SDK's logger interface (a plain stand-in, not the library):
 * the members that {@code PushLogger} implements.
 */
public interface a {

    /** Sets the tag. */
    void a(String tag);

    /** Logs a message with its error. */
    void a(String message, Throwable t);

    /** Logs a message. */
    void b(String message);
}
