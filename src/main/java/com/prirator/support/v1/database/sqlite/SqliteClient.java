/*
 * Maps model classes to SQLite tables and views, and leaves statement execution to the subclass
 * hooks. A TableMapping is built once per class and cached for every client, and every read and
 * write starts from it. Reads turn where, group by, order by and paging into SQL, then fill new
 * objects column by column. Writes list the columns with "?" marks and gather the values in the
 * same order, so placeholders and arguments stay aligned. createTable creates the table, then adds
 * any missing columns, then adds the indexes, in that order.
 */
package com.prirator.support.v1.database.sqlite;

import android.database.Cursor;

import com.prirator.support.v1.database.Client;
import com.prirator.support.v1.database.ColumnMapping;
import com.prirator.support.v1.database.Log;
import com.prirator.support.v1.database.NotSupportedException;
import com.prirator.support.v1.database.TableMapping;
import com.prirator.support.v1.database.TypeConvert;
import com.prirator.support.v1.database.Utils;
import com.prirator.support.v1.database.annotations.AutoIncrement;
import com.prirator.support.v1.database.annotations.Collation;
import com.prirator.support.v1.database.annotations.Indexed;
import com.prirator.support.v1.database.annotations.MaxLength;
import com.prirator.support.v1.database.annotations.PrimaryKey;
import com.prirator.support.v1.database.annotations.View;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * SQLite mapping over the statement hooks that each database client implements. Reads select the
 * view's SQL (or "select * from" the table) with the caller's where, group by, order by and limit
 * appended, and fill fields from the cursor columns of the same name. Dates are kept as
 * "yyyy-MM-dd HH:mm:ss" text.
 */
public abstract class SqliteClient implements Client, TypeConvert {
    /**
     * Shared by all instances and keyed by model class. The first client to ask for a class builds
     * the mapping, and that mapping is then reused by every client.
     */
    private static final Map<Class<?>, TableMapping> MAPPINGS = new ConcurrentHashMap<>();

    protected Log log = Log.NONE;

    /**
     * Must stay false: the app's SQL compares dates with "yyyy-MM-dd" text.
     */
    protected boolean storeDateTimeAsTicks = false;

    public abstract void execute(String sql, Object... args);

    public abstract Cursor executeQuery(String sql, Object... args);

    public abstract long executeInsert(String sql, Object... args);

    public abstract long executeUpdateDelete(String sql, Object... args);

    /**
     * Neither this hook nor executeDelete is called here. update and delete go through
     * executeUpdateDelete.
     */
    public abstract long executeUpdate(TableMapping tableMapping, Object value, Class<?> modelType);

    public abstract long executeDelete(TableMapping tableMapping, Object value);

    private TableMapping getMapping(Class<?> type) {
        TableMapping mapping = MAPPINGS.get(type);
        if (mapping == null) {
            mapping = new TableMapping(type, this);
            MAPPINGS.put(type, mapping);
        }
        return mapping;
    }

    @Override
    public void setLogger(Log log) {
        this.log = log;
    }

    @Override
    public <T> T get(Class<T> type, Object pk) {
        // Looks up the row by the quoted primary key column. For a pk column id this gives the
        // where text "id" = ? with the key as the single argument.
        return get(type, quote(getMapping(type).getPK().getName()) + " = ?", pk);
    }

    @Override
    public <T> T get(Class<T> type, String where, Object... args) {
        // Page 0 with size 1 appends " limit 0,1", so at most one object is built. With no rows
        // the result is null.
        List<T> list = getList(type, where, null, null, 0, 1, args);
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public <T> List<T> getList(Class<T> type) {
        // A page index of -1 skips the limit clause, so every row is read.
        return getList(type, null, null, null, -1, 0, new Object[0]);
    }

    @Override
    public <T> List<T> getList(Class<T> type, String orderBy) {
        return getList(type, null, null, orderBy, -1, 0, new Object[0]);
    }

    @Override
    public <T> List<T> getList(Class<T> type, String where, String orderBy, Object... args) {
        return getList(type, where, null, orderBy, -1, 0, args);
    }

    @Override
    public <T> List<T> getList(Class<T> type, String where, String groupBy, String orderBy, int pageIndex, int pageSize, Object... args) {
        TableMapping mapping = getMapping(type);
        // the view's own aliases (a., b.) stay visible to the where clause, so it is not wrapped
        StringBuilder sql = new StringBuilder(mapping.isView() ? mapping.getQuery() : "select * from " + quote(mapping.getTableName()));
        // A clause that is null or only spaces is left out together with its keyword.
        if (!isEmpty(where)) {
            sql.append(" where ").append(where);
        }
        if (!isEmpty(groupBy)) {
            sql.append(" group by ").append(groupBy);
        }
        if (!isEmpty(orderBy)) {
            sql.append(" order by ").append(orderBy);
        }
        // The offset is page times size. For example, page 2 of size 10 appends " limit 20,10".
        // Both a negative page and a zero size return every row.
        if (pageIndex > -1 && pageSize > 0) {
            sql.append(" limit ").append(pageIndex * pageSize).append(",").append(pageSize);
        }

        List<T> result = new ArrayList<>();
        Cursor cursor = executeQuery(sql.toString(), args);
        try {
            // Columns are matched to fields once per query, by the cursor's column names. Columns
            // with no matching field stay null and are skipped for every row.
            ColumnMapping[] cols = new ColumnMapping[cursor.getColumnCount()];
            for (int i = 0; i < cols.length; i++) {
                cols[i] = mapping.findColumn(cursor.getColumnName(i));
            }
            while (cursor.moveToNext()) {
                // Each model needs a no-argument constructor. A reflective failure is rethrown as
                // IllegalStateException, and the finally block still closes the cursor.
                T obj = type.getDeclaredConstructor().newInstance();
                for (int i = 0; i < cols.length; i++) {
                    // A NULL cell leaves the field at the value the constructor gave it.
                    if (cols[i] != null && !cursor.isNull(i)) {
                        cols[i].setValue(obj, readValue(cursor, i, cols[i].getColumnType()));
                    }
                }
                result.add(obj);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            cursor.close();
        }
        return result;
    }

    @Override
    public long insert(Object obj) {
        TableMapping mapping = getMapping(obj.getClass());
        // The column list and the values both come from getInsertColumns, so the nth "?" gets the
        // nth value.
        return executeInsert(insertSql("insert", mapping, mapping.getInsertColumns()), values(mapping.getInsertColumns(), obj));
    }

    @Override
    public long insertOrReplace(Object obj) {
        TableMapping mapping = getMapping(obj.getClass());
        // Every column is written, the key included. SQLite's "insert or replace" removes a row
        // that clashes on a unique or primary key and inserts this one in its place.
        return executeInsert(insertSql("insert or replace", mapping, mapping.getColumns()), values(mapping.getColumns(), obj));
    }

    @Override
    public long update(Object obj) {
        TableMapping mapping = getMapping(obj.getClass());
        ColumnMapping pk = mapping.getPK();
        List<ColumnMapping> cols = new ArrayList<>();
        StringBuilder sql = new StringBuilder("update " + quote(mapping.getTableName()) + " set ");
        for (ColumnMapping col : mapping.getColumns()) {
            if (col != pk) {
                // The primary key is left out of the set list and added last. For columns id (pk),
                // name and qty this gives: set "name" = ?, "qty" = ? where "id" = ?, with the
                // values in the order name, qty, id.
                sql.append(cols.isEmpty() ? "" : ", ").append(quote(col.getName())).append(" = ?");
                cols.add(col);
            }
        }
        sql.append(" where ").append(quote(pk.getName())).append(" = ?");
        cols.add(pk);
        return executeUpdateDelete(sql.toString(), values(cols.toArray(new ColumnMapping[0]), obj));
    }

    @Override
    public long delete(Class<?> type) throws NotSupportedException {
        TableMapping mapping = getMapping(type);
        if (mapping.isView()) {
            throw new NotSupportedException("Cannot delete from view " + type.getName());
        }
        // Without a where clause this removes every row of the table.
        return executeUpdateDelete("delete from " + quote(mapping.getTableName()));
    }

    @Override
    public void createTable(Class<?> type) throws Exception {
        TableMapping mapping = getMapping(type);
        String table = quote(mapping.getTableName());
        // "if not exists" makes a second call leave an existing table as it is. The column
        // additions that follow still run.
        StringBuilder sql = new StringBuilder("create table if not exists " + table + "(");
        ColumnMapping[] cols = mapping.getColumns();
        for (int i = 0; i < cols.length; i++) {
            sql.append(i > 0 ? ", " : "").append(getSqlDecl(cols[i], storeDateTimeAsTicks));
        }
        execute(sql.append(")").toString());

        // columns that the class gained after the table was made
        List<String> names = new ArrayList<>();
        // This runs after the create statement, so the table always exists when its columns are
        // read. Each row of table_info has the column's name in the "name" column.
        Cursor info = executeQuery("pragma table_info(" + table + ")");
        try {
            while (info.moveToNext()) {
                names.add(info.getString(info.getColumnIndex("name")));
            }
        } finally {
            info.close();
        }
        for (ColumnMapping col : cols) {
            if (!names.contains(col.getName())) {
                // Columns are matched by exact name. A field whose column is missing from the
                // table is added with its full declaration.
                execute("alter table " + table + " add column " + getSqlDecl(col, storeDateTimeAsTicks));
            }
        }

        // one index per @Indexed column, named table_column
        for (ColumnMapping col : cols) {
            for (Indexed index : getIndices(col.getField())) {
                // "if not exists" lets this run on every call. For table product and column code,
                // the index is named "product_code".
                execute("create " + (index.unique() ? "unique " : "") + "index if not exists "
                        + quote(mapping.getTableName() + "_" + col.getName()) + " on " + table + "(" + quote(col.getName()) + ")");
            }
        }
    }

    @Override
    public String getSqlType(ColumnMapping p, boolean storeDateTimeAsTicks) throws NotSupportedException {
        Class<?> type = p.getColumnType();
        // int, long and boolean (primitive or boxed) map to integer. Any other column type, such
        // as a boxed Integer or Long, throws NotSupportedException.
        if (type == boolean.class || type == Boolean.class || type == int.class || type == long.class) {
            return "integer";
        } else if (type == double.class || type == Double.class) {
            return "double";
        } else if (type == String.class) {
            // Without @MaxLength this gives varchar(140).
            return "varchar(" + getMaxStringLength(p.getField()) + ")";
        } else if (type == Date.class) {
            return storeDateTimeAsTicks ? "bigint" : "datetime";
        }
        throw new NotSupportedException("Don't know about " + type.getName());
    }

    @Override
    public String getSqlDecl(ColumnMapping p, boolean storeDateTimeAsTicks) throws NotSupportedException {
        // Example: a field id marked @PrimaryKey and @AutoIncrement with type int gives "id"
        // integer primary key autoincrement. A collation is appended only when @Collation names
        // one.
        String decl = quote(p.getName()) + " " + getSqlType(p, storeDateTimeAsTicks);
        if (p.isPK()) {
            decl += " primary key";
        }
        if (p.isAutoInc()) {
            decl += " autoincrement";
        }
        String collation = getCollation(p.getField());
        return collation.length() > 0 ? decl + " collate " + collation : decl;
    }

    @Override
    public boolean isAutoInc(Field p) {
        return p.isAnnotationPresent(AutoIncrement.class);
    }

    @Override
    public boolean isPK(Field p) {
        return p.isAnnotationPresent(PrimaryKey.class);
    }

    @Override
    public String getCollation(Field p) {
        Collation collation = p.getAnnotation(Collation.class);
        return collation != null ? collation.value() : "";
    }

    @Override
    public int getMaxStringLength(Field p) {
        MaxLength maxLength = p.getAnnotation(MaxLength.class);
        return maxLength != null ? maxLength.value() : 140;
    }

    @Override
    public boolean isView(Class<?> def) {
        return def.isAnnotationPresent(View.class);
    }

    @Override
    public Iterable<Indexed> getIndices(Field p) {
        Indexed index = p.getAnnotation(Indexed.class);
        // A field carries at most one index here, so the list has zero or one entry.
        return index != null ? Collections.singletonList(index) : Collections.<Indexed>emptyList();
    }

    private static String insertSql(String verb, TableMapping mapping, ColumnMapping[] cols) {
        List<String> names = new ArrayList<>();
        List<String> marks = new ArrayList<>();
        for (ColumnMapping col : cols) {
            names.add(quote(col.getName()));
            marks.add("?");
        }
        // Example: verb "insert", table t and columns a and b give: insert into "t"("a", "b")
        // values (?, ?).
        return verb + " into " + quote(mapping.getTableName()) + "(" + join(names) + ") values (" + join(marks) + ")";
    }

    private static Object[] values(ColumnMapping[] cols, Object obj) {
        Object[] args = new Object[cols.length];
        for (int i = 0; i < args.length; i++) {
            args[i] = cols[i].getValue(obj);
        }
        return args;
    }

    /**
     * Booleans are true only for the integer 1. Any type not listed, long included, is read with
     * getLong.
     */
    private static Object readValue(Cursor cursor, int i, Class<?> type) {
        if (type == String.class) {
            return cursor.getString(i);
        } else if (type == boolean.class || type == Boolean.class) {
            return cursor.getInt(i) == 1;
        } else if (type == double.class || type == Double.class) {
            return cursor.getDouble(i);
        } else if (type == Date.class) {
            return Utils.dateParse(cursor.getString(i));
        } else if (type == int.class) {
            return cursor.getInt(i);
        }
        return cursor.getLong(i);
    }

    private static String quote(String name) {
        // Double quotes mark an SQL identifier, so a table such as order_ or a column named like a
        // keyword can still be used.
        return "\"" + name + "\"";
    }

    private static String join(Iterable<String> parts) {
        // A separator is added only after the first part, so an empty list gives "".
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(sb.length() > 0 ? ", " : "").append(part);
        }
        return sb.toString();
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }
}
