package com.prirator.abizbest.app.moblie;

/**
 * Permission names declared by the application.
 */
public final class Permissions {

    /**
     * Permissions for com.xiaomi.mipush
     */

    public static final class MiPush {
        /**
         * The full permission name carries the application id as its prefix, so the two must
         * change together.
         */
        public static final String RECEIVE
                = "com.prirator.abizbest.app.moblie.permission.MIPUSH_RECEIVE";
    }
}
