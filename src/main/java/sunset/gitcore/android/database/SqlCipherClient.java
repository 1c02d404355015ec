/*
 * Runs SQL against a SQLCipher database, using SQLCipher's own SQLiteDatabase and SQLiteStatement
 * types. Arguments are handled as in the plain Android client. The statement methods compile the
 * SQL, bind through bindArgs and bindArg, run the statement and close it. Queries go through
 * query, which converts arguments to strings and logs them before calling rawQuery. Dates follow
 * the inherited storeDateTimeAsTicks flag.
 */
package sunset.gitcore.android.database;

import android.annotation.SuppressLint;
import android.database.Cursor;

import com.prirator.support.v1.database.TableMapping;
import com.prirator.support.v1.database.Utils;
import com.prirator.support.v1.database.sqlite.SqliteClient;

import java.util.Date;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteStatement;

public final class SqlCipherClient extends SqliteClient {

    private final SQLiteDatabase db;

    @Override
    public Cursor executeQuery(String sql, Object[] params) {
        return query(sql, params);
    }

    public SqlCipherClient(SQLiteDatabase db) {
        this.db = db;
    }

    @Override
    public void execute(String sql, Object... args) {
        SQLiteStatement sqLiteStatement = db.compileStatement(sql);
        // A null varargs array binds nothing. Otherwise args[i] goes to placeholder i + 1.
        bindArgs(sqLiteStatement, args, args != null ? args.length : 0, storeDateTimeAsTicks);
        sqLiteStatement.execute();
        sqLiteStatement.close();
    }

    /**
     * Converts each argument to a string, as rawQuery requires. Booleans become "1" or "0", dates
     * become epoch milliseconds or formatted text according to storeDateTimeAsTicks, and other
     * values use toString. Unlike the statement methods, this logs before the query runs.
     */
    public net.sqlcipher.Cursor query(String sql, Object... args) {
        String[] params = null;
        if (args != null) {
            params = new String[args.length];
            for (int i = 0; i < params.length; i++) {
                if (args[i] instanceof Boolean) {
                    params[i] = ((Boolean) args[i]).booleanValue() ? String.valueOf(1) : String.valueOf(0);
                } else if (args[i] instanceof Date) {
                    params[i] = storeDateTimeAsTicks ? String.valueOf(((Date) args[i]).getTime()) : Utils.dateFormat((Date) args[i], "yyyy-MM-dd HH:mm:ss");
                } else {
                    params[i] = args[i].toString();
                }
            }
        }

        log.log(sql);
        log.log(args);
        return db.rawQuery(sql, params);
    }

    @Override
    public long executeInsert(String sql, Object... args) {
        SQLiteStatement sqLiteStatement = db.compileStatement(sql);
        bindArgs(sqLiteStatement, args, args != null ? args.length : 0, storeDateTimeAsTicks);
        // Holds the row id of the inserted row.
        long id = sqLiteStatement.executeInsert();
        sqLiteStatement.close();

        log.log(sql);
        log.log(args);
        return id;
    }

    @SuppressLint("NewApi")
    @Override
    public long executeUpdateDelete(String sql, Object... args) {
        SQLiteStatement sqLiteStatement = db.compileStatement(sql);
        bindArgs(sqLiteStatement, args, args != null ? args.length : 0, storeDateTimeAsTicks);
        // Holds the number of rows changed, despite the variable name.
        long id = sqLiteStatement.executeUpdateDelete();
        sqLiteStatement.close();

        log.log(sql);
        log.log(args);
        return id;
    }

    @Override
    public long executeUpdate(TableMapping tableMapping, Object value, Class<?> modelType) {
        return 0;
    }

    @Override
    public long executeDelete(TableMapping tableMapping, Object value) {
        return 0;
    }

    /**
     * Binds placeholders from 1, as the Android client does, but against SQLCipher's statement
     * type. count comes from args.length, or 0 for a null array.
     */
    private static void bindArgs(SQLiteStatement sqliteStatement, Object[] args, int count, boolean storeDateTimeAsTicks) {
        for (int i = 0; i < count; i++) {
            bindArg(sqliteStatement, i + 1, args[i], storeDateTimeAsTicks);
        }
    }

    /**
     * Null binds NULL and byte arrays bind a blob. Booleans bind 1 or 0, floating types a double,
     * and integral boxed types a long. Dates bind ticks or text, and anything else binds its
     * toString.
     */
    private static void bindArg(SQLiteStatement sqLiteStatement, int index, Object value, boolean storeDateTimeAsTicks) {
        if (value == null) {
            sqLiteStatement.bindNull(index);
        } else if (value instanceof byte[]) {
            sqLiteStatement.bindBlob(index, (byte[]) value);
        } else if (value instanceof Boolean) {
            sqLiteStatement.bindLong(index, ((Boolean) value) ? 1L : 0L);
        } else if (value instanceof Float || value instanceof Double) {
            sqLiteStatement.bindDouble(index, ((Number) value).doubleValue());
        } else if (value instanceof Long || value instanceof Integer || value instanceof Short || value instanceof Byte) {
            sqLiteStatement.bindLong(index, ((Number) value).longValue());
        } else if (value instanceof Date) {
            if (storeDateTimeAsTicks) {
                sqLiteStatement.bindLong(index, ((Date) value).getTime());
            } else {
                sqLiteStatement.bindString(index, Utils.dateFormat(((Date) value), "yyyy-MM-dd HH:mm:ss"));
            }
        } else {
            sqLiteStatement.bindString(index, value.toString());
        }
    }

}
