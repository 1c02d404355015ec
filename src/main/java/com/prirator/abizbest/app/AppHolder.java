package com.prirator.abizbest.app;

/**
 * Entry point of the base-info editors to the signed-in session; it hands on to SessionManager.
 */
public class AppHolder {

    /**
     * One shared instance; the private constructor stops any other.
     */
    public static final AppHolder instance = new AppHolder();

    private AppHolder() {
    }

    /**
     * The session of the signed-in user.
     */
    public AppSession getSession() {
        // Each call builds a new wrapper. A caller holding an AppSession keeps whichever
        // UserSession was current when it was made.
        return new AppSession(SessionManager.INSTANCE.getSession());
    }
}
