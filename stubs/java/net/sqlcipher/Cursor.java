/*
 * Stand-in for SQLCipher's net.sqlcipher.Cursor (its native library cannot load here): a cursor
 * of Android's own SQLite, no encryption.
 */
package net.sqlcipher;

import android.database.CursorWrapper;

public class Cursor extends CursorWrapper {
    public Cursor(android.database.Cursor cursor) {
        super(cursor);
    }
}
