/*
 * Stand-in for SQLCipher's net.sqlcipher.database.SQLiteDatabase (its native library cannot load
 * here). It hands on to Android's own android.database.sqlite: NO ENCRYPTION, the password is
 * ignored and the file is a plain SQLite database.
 */
package net.sqlcipher.database;

import android.content.Context;

import net.sqlcipher.Cursor;

import java.io.File;

public class SQLiteDatabase {
    /**
     * Creates cursors; only null is handed in.
     */
    public interface CursorFactory {
    }

    private final android.database.sqlite.SQLiteDatabase db;

    private SQLiteDatabase(android.database.sqlite.SQLiteDatabase db) {
        this.db = db;
    }

    /**
     * Nothing to load: Android's SQLite is built in.
     */
    public static void loadLibs(Context context) {
    }

    public static SQLiteDatabase openOrCreateDatabase(File file, String password, CursorFactory factory) {
        return new SQLiteDatabase(android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(file, null));
    }

    public boolean isOpen() {
        return db.isOpen();
    }

    public void close() {
        db.close();
    }

    public void beginTransaction() {
        db.beginTransaction();
    }

    public void setTransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    public void endTransaction() {
        db.endTransaction();
    }

    public SQLiteStatement compileStatement(String sql) {
        return new SQLiteStatement(db.compileStatement(sql));
    }

    public Cursor rawQuery(String sql, String[] args) {
        return new Cursor(db.rawQuery(sql, args));
    }
}
