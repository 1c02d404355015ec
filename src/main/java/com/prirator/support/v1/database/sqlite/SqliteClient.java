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
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * SQLite mapping over the statement hooks that each database client implements. Reads select the
 * view's SQL (or "select * from" the table) with the caller's where, group by, order by and limit
 * appended, and fill fields from the cursor columns of the same name. Dates are kept as
 * "yyyy-MM-dd HH:mm:ss" text.
 */
public abstract class SqliteClient implements Client, TypeConvert {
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

    public abstract long executeUpdate(TableMapping tableMapping, Object value, Class<?> modelType);

    public abstract long executeDelete(TableMapping tableMapping, Object value);

    public TableMapping getMapping(Class<?> type) {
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
        return get(type, quote(getMapping(type).getPK().getName()) + " = ?", pk);
    }

    @Override
    public <T> T get(Class<T> type, String where, Object... args) {
        List<T> list = getList(type, where, null, null, 0, 1, args);
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public <T> List<T> getList(Class<T> type) {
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
        if (!isEmpty(where)) {
            sql.append(" where ").append(where);
        }
        if (!isEmpty(groupBy)) {
            sql.append(" group by ").append(groupBy);
        }
        if (!isEmpty(orderBy)) {
            sql.append(" order by ").append(orderBy);
        }
        if (pageIndex > -1 && pageSize > 0) {
            sql.append(" limit ").append(pageIndex * pageSize).append(",").append(pageSize);
        }

        List<T> result = new ArrayList<>();
        Cursor cursor = executeQuery(sql.toString(), args);
        try {
            ColumnMapping[] cols = new ColumnMapping[cursor.getColumnCount()];
            for (int i = 0; i < cols.length; i++) {
                cols[i] = mapping.findColumn(cursor.getColumnName(i));
            }
            while (cursor.moveToNext()) {
                T obj = type.getDeclaredConstructor().newInstance();
                for (int i = 0; i < cols.length; i++) {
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
        long id = executeInsert(insertSql("insert", mapping, mapping.getInsertColumns()), values(mapping.getInsertColumns(), obj, null));
        ColumnMapping pk = mapping.getPK();
        if (pk != null && pk.isAutoInc()) {
            pk.setValue(obj, toType(id, pk.getColumnType()));
        }
        return id;
    }

    @Override
    public long insertOrReplace(Object obj) {
        TableMapping mapping = getMapping(obj.getClass());
        return executeInsert(insertSql("insert or replace", mapping, mapping.getColumns()), values(mapping.getColumns(), obj, null));
    }

    @Override
    public long update(Object obj) {
        TableMapping mapping = getMapping(obj.getClass());
        ColumnMapping pk = mapping.getPK();
        List<ColumnMapping> cols = new ArrayList<>();
        StringBuilder sql = new StringBuilder("update " + quote(mapping.getTableName()) + " set ");
        for (ColumnMapping col : mapping.getColumns()) {
            if (col != pk) {
                sql.append(cols.isEmpty() ? "" : ", ").append(quote(col.getName())).append(" = ?");
                cols.add(col);
            }
        }
        sql.append(" where ").append(quote(pk.getName())).append(" = ?");
        return executeUpdateDelete(sql.toString(), values(cols.toArray(new ColumnMapping[0]), obj, pk));
    }

    @Override
    public long delete(Class<?> type) throws NotSupportedException {
        TableMapping mapping = getMapping(type);
        if (mapping.isView()) {
            throw new NotSupportedException("Cannot delete from view " + type.getName());
        }
        return executeUpdateDelete("delete from " + quote(mapping.getTableName()));
    }

    @Override
    public void createTable(Class<?> type) throws Exception {
        TableMapping mapping = getMapping(type);
        String table = quote(mapping.getTableName());
        StringBuilder sql = new StringBuilder("create table if not exists " + table + "(");
        ColumnMapping[] cols = mapping.getColumns();
        for (int i = 0; i < cols.length; i++) {
            sql.append(i > 0 ? ", " : "").append(getSqlDecl(cols[i], storeDateTimeAsTicks));
        }
        execute(sql.append(")").toString());

        // columns added to the class since the table was made
        Set<String> existing = new HashSet<>();
        Cursor cursor = executeQuery("pragma table_info(" + table + ")");
        try {
            while (cursor.moveToNext()) {
                existing.add(cursor.getString(cursor.getColumnIndex("name")));
            }
        } finally {
            cursor.close();
        }
        for (ColumnMapping col : cols) {
            if (!existing.contains(col.getName())) {
                execute("alter table " + table + " add column " + getSqlDecl(col, storeDateTimeAsTicks));
            }
        }

        // indices by name; columns of one composite index in @Indexed order
        Map<String, TreeMap<Integer, String>> indices = new LinkedHashMap<>();
        Map<String, Boolean> unique = new LinkedHashMap<>();
        for (ColumnMapping col : cols) {
            for (Indexed index : getIndices(col.getField())) {
                String name = index.name().length() > 0 ? index.name() : mapping.getTableName() + "_" + col.getName();
                if (!indices.containsKey(name)) {
                    indices.put(name, new TreeMap<Integer, String>());
                    unique.put(name, false);
                }
                indices.get(name).put(index.order(), quote(col.getName()));
                unique.put(name, unique.get(name) || index.unique());
            }
        }
        for (Map.Entry<String, TreeMap<Integer, String>> index : indices.entrySet()) {
            execute("create " + (unique.get(index.getKey()) ? "unique " : "") + "index if not exists " + quote(index.getKey())
                    + " on " + table + "(" + join(index.getValue().values()) + ")");
        }
    }

    @Override
    public String getSqlType(ColumnMapping p, boolean storeDateTimeAsTicks) throws NotSupportedException {
        Class<?> type = p.getColumnType();
        if (type == boolean.class || type == Boolean.class || type == byte.class || type == Byte.class
                || type == short.class || type == Short.class || type == int.class || type == Integer.class
                || type == long.class || type == Long.class || type.isEnum()) {
            return "integer";
        } else if (type == BigInteger.class) {
            return "bigint";
        } else if (type == float.class || type == Float.class) {
            return "float";
        } else if (type == double.class || type == Double.class) {
            return "double";
        } else if (type == String.class) {
            return "varchar(" + getMaxStringLength(p.getField()) + ")";
        } else if (type == Date.class) {
            return storeDateTimeAsTicks ? "bigint" : "datetime";
        } else if (type == byte[].class) {
            return "blob";
        } else if (type == UUID.class) {
            return "varchar(36)";
        }
        throw new NotSupportedException("Don't know about " + type.getName());
    }

    @Override
    public String getSqlDecl(ColumnMapping p, boolean storeDateTimeAsTicks) throws NotSupportedException {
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
        return index != null ? Collections.singletonList(index) : Collections.<Indexed>emptyList();
    }

    private static String insertSql(String verb, TableMapping mapping, ColumnMapping[] cols) {
        List<String> names = new ArrayList<>();
        List<String> marks = new ArrayList<>();
        for (ColumnMapping col : cols) {
            names.add(quote(col.getName()));
            marks.add("?");
        }
        return verb + " into " + quote(mapping.getTableName()) + "(" + join(names) + ") values (" + join(marks) + ")";
    }

    /**
     * Field values as the clients bind them; an enum is stored as its ordinal.
     */
    private static Object[] values(ColumnMapping[] cols, Object obj, ColumnMapping last) {
        Object[] args = new Object[cols.length + (last != null ? 1 : 0)];
        for (int i = 0; i < args.length; i++) {
            Object value = (i < cols.length ? cols[i] : last).getValue(obj);
            args[i] = value instanceof Enum ? ((Enum<?>) value).ordinal() : value;
        }
        return args;
    }

    private static Object readValue(Cursor cursor, int i, Class<?> type) {
        if (type == String.class) {
            return cursor.getString(i);
        } else if (type == boolean.class || type == Boolean.class) {
            return cursor.getInt(i) == 1;
        } else if (type == double.class || type == Double.class) {
            return cursor.getDouble(i);
        } else if (type == float.class || type == Float.class) {
            return cursor.getFloat(i);
        } else if (type == Date.class) {
            // ticks are accepted too, as the downloaded database may hold them
            return cursor.getType(i) == Cursor.FIELD_TYPE_INTEGER ? new Date(cursor.getLong(i)) : Utils.dateParse(cursor.getString(i));
        } else if (type == BigInteger.class) {
            return new BigInteger(cursor.getString(i));
        } else if (type == byte[].class) {
            return cursor.getBlob(i);
        } else if (type == UUID.class) {
            return UUID.fromString(cursor.getString(i));
        } else if (type.isEnum()) {
            return type.getEnumConstants()[cursor.getInt(i)];
        }
        return toType(cursor.getLong(i), type);
    }

    private static Object toType(long value, Class<?> type) {
        if (type == int.class || type == Integer.class) {
            return (int) value;
        } else if (type == short.class || type == Short.class) {
            return (short) value;
        } else if (type == byte.class || type == Byte.class) {
            return (byte) value;
        }
        return value;
    }

    private static String quote(String name) {
        return "\"" + name + "\"";
    }

    private static String join(Iterable<String> parts) {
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
