package com.prirator.abizbest.app;

/**
 * Entry point of the base-info editors to the signed-in session; it hands on to SessionManager.
 */
public class AppHolder {

    public static final AppHolder instance = new AppHolder();

    private AppHolder() {
    }

    /**
     * The session of the signed-in user, or null when nobody is signed in.
     */
    public AppSession getSession() {
        UserSession session = SessionManager.INSTANCE.getSession();
        return session == null ? null : new AppSession(session);
    }
}
