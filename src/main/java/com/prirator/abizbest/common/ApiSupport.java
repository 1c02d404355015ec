/*
 * init has an empty body, and the nested NullJsonConverter returns null from both serialize and
 * deserialize whatever it is given.
 */
package com.prirator.abizbest.common;

import sunset.gitcore.android.serial.Serializer;

public final class ApiSupport {
    public static void init() {
    }

    private class NullJsonConverter implements Serializer {
        @Override
        public String serialize(Object value) {
            return null;
        }

        @Override
        public <T> T deserialize(String value, Class<T> type) {
            return null;
        }
    }
}
