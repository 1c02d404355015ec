package com.prirator.abizbest.app;

import com.prirator.abizbest.app.db.UserProfile;
import com.prirator.support.v1.database.Client;

/**
 * The signed-in user and his local database, as the base-info editors see them.
 */
public class AppSession {

    /**
     * Final and set only by the package-private constructor, so only this package can wrap a
     * session.
     */
    private final UserSession session;

    AppSession(UserSession session) {
        this.session = session;
    }

    public UserProfile getUser() {
        return session.getProfile();
    }

    public Client getDatabase() {
        return session.getDbClient();
    }
}
