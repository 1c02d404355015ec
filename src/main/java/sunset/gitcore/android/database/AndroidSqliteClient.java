/*
 * Runs SQL against an Android SQLiteDatabase for the SqliteClient base. The statement methods
 * compile the SQL, bind each argument to its placeholder through bindArgs and bindArg, run the
 * statement and close it. executeQuery instead turns its arguments into strings for rawQuery.
 * executeUpdate and executeDelete match rows by the table mapping's primary key. Dates follow the
 * inherited storeDateTimeAsTicks flag and become either epoch milliseconds or "yyyy-MM-dd
 * HH:mm:ss" text.
 */
package sunset.gitcore.android.database;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.prirator.support.v1.database.ColumnMapping;
import com.prirator.support.v1.database.TableMapping;
import com.prirator.support.v1.database.Utils;
import com.prirator.support.v1.database.sqlite.SqliteClient;

import java.math.BigInteger;
import java.text.MessageFormat;
import java.util.Date;
import java.util.UUID;

public final class AndroidSqliteClient extends SqliteClient {

    /**
     * The caller supplies this database handle, and this class never opens or closes it.
     */
    private final SQLiteDatabase db;

    public AndroidSqliteClient(SQLiteDatabase db) {
        this.db = db;
    }

    @Override
    public void execute(String sql, Object... args) {
        SQLiteStatement sqLiteStatement = db.compileStatement(sql);
        // A null varargs array gives a count of zero, so nothing is bound. Otherwise args[0] goes
        // to placeholder 1, args[1] to placeholder 2, and so on.
        bindArgs(sqLiteStatement, args, args != null ? args.length : 0, storeDateTimeAsTicks);
        sqLiteStatement.execute();
        sqLiteStatement.close();
    }

    @Override
    public Cursor executeQuery(String sql, Object... args) {
        String[] params = null;
        if (args != null) {
            params = new String[args.length];
            for (int i = 0; i < params.length; i++) {
                // rawQuery accepts only string arguments, so each value is rendered as text here.
                // True becomes "1" and false becomes "0", matching the 1 and 0 that bindArg stores
                // for booleans.
                if (args[i] instanceof Boolean) {
                    params[i] = ((Boolean) args[i]).booleanValue() ? String.valueOf(1) : String.valueOf(0);
                } else if (args[i] instanceof Date) {
                    // Dates are converted the same way bindArg binds them, so a query argument
                    // takes the form that the write path used under the same setting.
                    params[i] = storeDateTimeAsTicks ? String.valueOf(((Date) args[i]).getTime()) : Utils.dateFormat((Date) args[i], "yyyy-MM-dd HH:mm:ss");
                } else {
                    // Every other value, numbers and strings included, uses toString, so each
                    // element must be non-null at this point.
                    params[i] = args[i].toString();
                }
            }
        }
        // The returned cursor is left open for the caller to read and close.
        android.database.Cursor cursor = db.rawQuery(sql, params);
        return cursor;
    }

    @Override
    public long executeInsert(String sql, Object... args) {
        SQLiteStatement sqLiteStatement = db.compileStatement(sql);
        bindArgs(sqLiteStatement, args, args != null ? args.length : 0, storeDateTimeAsTicks);
        // Holds the row id of the inserted row, or -1 when the insert fails.
        long id = sqLiteStatement.executeInsert();
        sqLiteStatement.close();

        // Logging happens only after the statement has run and been closed, through the inherited
        // log.
        log.log(sql);
        log.log(args);
        return id;
    }

    @SuppressLint("NewApi")
    @Override
    public long executeUpdateDelete(String sql, Object... args) {
        SQLiteStatement sqLiteStatement = db.compileStatement(sql);
        bindArgs(sqLiteStatement, args, args != null ? args.length : 0, storeDateTimeAsTicks);
        // Holds the count of rows changed, not a row id.
        long id = sqLiteStatement.executeUpdateDelete();
        sqLiteStatement.close();

        log.log(sql);
        log.log(args);
        return id;
    }

    @Override
    public long executeUpdate(TableMapping tableMapping, Object value, Class<?> modelType) {
        // A null object or a null model type skips the update and returns 0 rows.
        if (value != null && modelType != null) {
            ColumnMapping pkMapping = tableMapping.getPK();
            // Only the mapping's insert columns are copied into the ContentValues. A column whose
            // type matches none of the branches below is left out of the update.
            ColumnMapping[] columnMappings = tableMapping.getInsertColumns();
            ContentValues contentValues = new ContentValues();
            for (ColumnMapping columnMapping : columnMappings) {
                Class<?> columnType = columnMapping.getColumnType();
                // Boolean, byte and int columns are written with their boxed values.
                if (columnType == boolean.class) {
                    contentValues.put(columnMapping.getName(), (Boolean) columnMapping.getValue(value));
                } else if (columnType == byte.class) {
                    contentValues.put(columnMapping.getName(), (Byte) columnMapping.getValue(value));
                } else if (columnType == int.class) {
                    contentValues.put(columnMapping.getName(), (Integer) columnMapping.getValue(value));
                } else if (columnType == long.class) {
                    contentValues.put(columnMapping.getName(), (Long) columnMapping.getValue(value));
                } else if (columnType == BigInteger.class) {
                    contentValues.put(columnMapping.getName(), (Long) columnMapping.getValue(value));
                } else if (columnType == double.class) {
                    contentValues.put(columnMapping.getName(), (Double) columnMapping.getValue(value));
                } else if (columnType == String.class) {
                    contentValues.put(columnMapping.getName(), (String) columnMapping.getValue(value));
                } else if (columnType == Date.class) {
                    Date date = (Date) columnMapping.getValue(value);
                    if (date == null) {
                        contentValues.putNull(columnMapping.getName());
                    } else if (storeDateTimeAsTicks) {
                        // Dates are stored as epoch milliseconds or as formatted text
                        // depending on the setting; a null date is stored as null.
                        contentValues.put(columnMapping.getName(), date.getTime());
                    } else {
                        contentValues.put(columnMapping.getName(), Utils.dateFormat(date, "yyyy-MM-dd HH:mm:ss"));
                    }
                } else if (columnType.isEnum()) {
                    // Enum columns are cast to Integer, so the mapping must yield an Integer for
                    // them or the cast throws ClassCastException.
                    contentValues.put(columnMapping.getName(), (Integer) columnMapping.getValue(value));
                } else if (columnType == byte[].class) {
                    contentValues.put(columnMapping.getName(), (byte[]) columnMapping.getValue(value));
                } else if (columnType == UUID.class) {
                    // UUIDs are stored as their text form.
                    contentValues.put(columnMapping.getName(), ((UUID) columnMapping.getValue(value)).toString());
                }
            }
            // Updates the rows whose primary key equals the object's key value, which is passed as
            // a string argument, and returns how many rows changed.
            return db.update(tableMapping.getTableName(), contentValues, pkMapping.getName() + " = ?", new String[]{pkMapping.getValue(value).toString()});
        }
        return 0;
    }

    @Override
    public long executeDelete(TableMapping tableMapping, Object value) {
        ColumnMapping pkMapping = tableMapping.getPK();
        // Matches rows by primary key the same way executeUpdate does, with MessageFormat building
        // "name = ?". Returns the number of rows deleted.
        return db.delete(tableMapping.getTableName(), MessageFormat.format("{0} = ?", pkMapping.getName()),
                new String[]{pkMapping.getValue(value).toString()});
    }

    /**
     * Binds args[0] through args[count - 1] to placeholders 1 through count, so count must not
     * exceed args.length.
     */
    private static void bindArgs(SQLiteStatement sqliteStatement, Object[] args, int count, boolean storeDateTimeAsTicks) {
        for (int i = 0; i < count; i++) {
            bindArg(sqliteStatement, i + 1, args[i], storeDateTimeAsTicks);
        }
    }

    /**
     * Picks the bind type from the value's runtime class. The checks run in order, so null is
     * tested first and anything unmatched falls through to text. For example, Boolean true binds
     * the integer 1, Integer 5 binds the long 5, a Float binds as a double, and a UUID binds its
     * toString text.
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
