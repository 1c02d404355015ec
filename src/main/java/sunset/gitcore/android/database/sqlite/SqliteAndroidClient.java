/*
 * Implements the SqliteClient operations on an Android SQLiteDatabase. Raw SQL methods compile a
 * statement, bind the arguments by position according to their runtime type, and close the
 * statement. Queries pass the arguments to rawQuery as strings and return the open Cursor. Object
 * update and delete build a primary-key WHERE clause from the TableMapping. Dates follow the
 * inherited storeDateTimeAsTicks flag: epoch milliseconds, or text formatted as yyyy-MM-dd
 * HH:mm:ss.
 */
package sunset.gitcore.android.database.sqlite;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.math.BigInteger;
import java.text.MessageFormat;
import java.util.Date;
import java.util.UUID;

import sunset.gitcore.support.v1.database.ColumnMapping;
import sunset.gitcore.support.v1.database.TableMapping;
import sunset.gitcore.support.v1.database.Utils;
import sunset.gitcore.support.v1.database.sqlite.SqliteClient;

public final class  SqliteAndroidClient extends SqliteClient{

  private final SQLiteDatabase db;

  public SqliteAndroidClient(SQLiteDatabase db) {
    this.db = db;
  }

  @Override
  public void execute(String sql, Object... args) {
    final SQLiteStatement stmt = db.compileStatement(sql);
    // A null args array binds nothing, so every placeholder stays unbound, which SQLite treats as
    // NULL.
    final int len = args != null ? args.length : 0;
    if (args != null) {
      bindParameters(stmt, args, len, this.storeDateTimeAsTicks);
    }
    stmt.execute();
    stmt.close();
  }

  @Override
  public Cursor executeQuery(String sql,Object... args) {
    String[] params = null;
    if (args != null) {
        params = new String[args.length];
        for(int i=0;i<params.length;i++){
            // Booleans become "1" or "0" to match the integers that bindParameter stores; every
            // other argument uses toString, so a null element throws NullPointerException.
            if(args[i] instanceof Boolean){
              params[i] = ((boolean)args[i]) ? String.valueOf(1) : String.valueOf(0);
              continue;
            }
            params[i] = args[i].toString();
        }
    }
    // The caller owns the returned Cursor and must close it.
    return db.rawQuery(sql, params);
  }

  @Override
  public long executeInsert(String sql, Object... args) {
    final SQLiteStatement stmt = db.compileStatement(sql);
    final int len = args != null ? args.length : 0;
    if (args != null) {
      bindParameters(stmt, args, len, this.storeDateTimeAsTicks);
    }
    // SQLiteStatement returns the new row ID, or -1 if the insert failed.
    long result = stmt.executeInsert();
    stmt.close();
    log.log(sql);
    log.log(args);
    return result;
  }

  @SuppressLint("NewApi")
  @Override
  public long executeUpdateDelete(String sql, Object... args) {
    final SQLiteStatement stmt = db.compileStatement(sql);
    final int len = args != null ? args.length : 0;
    if (args != null) {
      bindParameters(stmt, args, len, this.storeDateTimeAsTicks);
    }
    long result = stmt.executeUpdateDelete();
    stmt.close();
    log.log(sql);
    log.log(args);
    return result;
  }
  @Override
  public long executeUpdate(TableMapping tm, Object obj, Class<?> cl) {
    long result = 0;
    // If the object or the class is null, nothing is written and 0 is returned.
    if (obj != null && cl != null) {
      ColumnMapping pk = tm.getPK();
      ColumnMapping[] insertCols = tm.getInsertColumns();
      ContentValues cvs = new ContentValues();
      for(ColumnMapping col : insertCols) {
        Class<?> colType = col.getColumnType();
        // Unlisted types are skipped, so an update never changes them.
        if (colType  == int.class) {
          cvs.put(col.getName(), (int) col.getValue(obj));
        } else if (colType == byte.class) {
          cvs.put(col.getName(), (byte) col.getValue(obj));
        } else if (colType == boolean.class) {
          cvs.put(col.getName(), (boolean) col.getValue(obj));
        } else if (colType == long.class) {
          cvs.put(col.getName(), (long) col.getValue(obj));
        } else if (colType == BigInteger.class) {
          // BigInteger values are stored as their decimal text, the same way inserts bind them.
          cvs.put(col.getName(), col.getValue(obj).toString());
        } else if (colType == double.class) {
          cvs.put(col.getName(), (double) col.getValue(obj));
        } else if (colType == String.class) {
          cvs.put(col.getName(), (String) col.getValue(obj));
        } else if (colType == Date.class) {
          if (this.storeDateTimeAsTicks) {
            cvs.put(col.getName(), ((Date) col.getValue(obj)).getTime());
          } else {
            cvs.put(col.getName(), Utils.dateFormat((Date) col.getValue(obj), "yyyy-MM-dd HH:mm:ss"));
          }
        } else if (colType.isEnum()) {
          // The (int) cast on an Object requires getValue to return an Integer for enum columns.
          cvs.put(col.getName(), (int) col.getValue(obj));
        } else if (colType == byte[].class) {
          cvs.put(col.getName(), (byte[]) col.getValue(obj));
        } else if (colType == UUID.class) {
          cvs.put(col.getName(), col.getValue(obj).toString());
        } else {
          continue;
        }
      }
      // Returns the number of rows changed. For example, a key column named id with value 7 gives
      // the clause "id = ?" with the argument "7".
      result = db.update(tm.getTableName(), cvs, String.format("%s = ?", pk.getName()), new String[] { pk.getValue(obj).toString() });
    }
    return result;
  }
  @Override
  public long executeDelete(TableMapping tm, Object obj) {
    ColumnMapping pk = tm.getPK();
    // The object must be non-null, because its key value is read directly to build the argument.
    return db.delete(tm.getTableName(), MessageFormat.format("{0} = ?", pk.getName()), new String[] {  pk.getValue(obj).toString()  });
  }


  private static void bindParameters(final SQLiteStatement stmt, final Object[] args, final int len, final boolean storeDateTimeAsTicks) {

		for (int i = 0; i < len; i++) {
			// SQLite parameter indexes start at 1, so args[0] binds to the first placeholder.
			bindParameter(stmt, i + 1, args[i], storeDateTimeAsTicks);
		}
	}

  /**
   * Float and Double bind as REAL, integral boxed types as INTEGER, and Boolean as 0 or 1.
   * Anything else, including BigInteger, UUID and enums, binds as its toString text.
   */
  private static void bindParameter(SQLiteStatement stmt, int index, Object value, boolean storeDateTimeAsTicks) {

    if (value == null) {
      stmt.bindNull(index);
    } else {
      if (value instanceof byte[]) {
        stmt.bindBlob(index, (byte[]) value);
      } else if (value instanceof Boolean) {
        stmt.bindLong(index, ((Boolean) value).booleanValue() ? 1 : 0);
      } else if (value instanceof Float || value instanceof Double) {
        stmt.bindDouble(index, ((Number) value).doubleValue());
      } else if (value instanceof Long || value instanceof Integer || value instanceof Short || value instanceof Byte) {
        stmt.bindLong(index, ((Number) value).longValue());
      } else if (value instanceof Date) {
        if (storeDateTimeAsTicks) {
          stmt.bindLong(index, ((Date) value).getTime());
        } else {
          stmt.bindString(index, Utils.dateFormat((Date) value, "yyyy-MM-dd HH:mm:ss"));
        }
      } else {
        stmt.bindString(index, value.toString());
      }
    }
  }



}
