/*
 * Builds by reflection the mapping from a class to its table or view. It records the name, the
 * optional view query, the columns in the order reflection returns the fields, the insert subset
 * and the key column. Each kept field becomes a ColumnMapping, which asks the type converter for
 * its key flags. All of this is fixed in the constructor and then only read through the accessors
 * and findColumn.
 */
package com.prirator.support.v1.database;

import com.prirator.support.v1.database.annotations.Ignore;
import com.prirator.support.v1.database.annotations.Table;
import com.prirator.support.v1.database.annotations.View;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * The mapping of a class: table name (from @Table, else the simple class name) or view query
 * (@View), and its columns, the non-static fields not marked @Ignore.
 */
public class TableMapping {
    private final String tableName;
    private final String query;
    private final ColumnMapping[] columns;
    private final ColumnMapping[] insertColumns;
    private final ColumnMapping pk;

    public TableMapping(Class<?> type, TypeConvert convert) {
        Table table = type.getAnnotation(Table.class);
        this.tableName = table != null && table.name().length() > 0 ? table.name() : type.getSimpleName();
        View view = type.getAnnotation(View.class);
        // A class marked @View keeps its query, which makes isView true; its table name is still
        // resolved as usual.
        this.query = view != null ? view.query() : null;

        List<ColumnMapping> cols = new ArrayList<>();
        List<ColumnMapping> inserts = new ArrayList<>();
        ColumnMapping key = null;
        // Only fields declared on this class are read; inherited fields are not mapped.
        for (Field f : type.getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers()) || f.isAnnotationPresent(Ignore.class)) {
                continue;
            }
            ColumnMapping col = new ColumnMapping(f, convert);
            if (col.isPK()) {
                // With several key fields, the last one seen becomes pk; with none, pk stays null.
                key = col;
            }
            cols.add(col);
        }
        for (ColumnMapping col : cols) {
            // A key that is both primary and auto-increment is left out of inserts so the database
            // assigns it; a non-auto-increment key is still inserted.
            if (!(col.isPK() && col.isAutoInc())) {
                inserts.add(col);
            }
        }
        this.pk = key;
        this.columns = cols.toArray(new ColumnMapping[0]);
        this.insertColumns = inserts.toArray(new ColumnMapping[0]);
    }

    public String getTableName() {
        return tableName;
    }

    public boolean isView() {
        return query != null;
    }

    public String getQuery() {
        return query;
    }

    public ColumnMapping getPK() {
        return pk;
    }

    public ColumnMapping[] getColumns() {
        return columns;
    }

    /**
     * All columns but an auto-increment primary key.
     */
    public ColumnMapping[] getInsertColumns() {
        return insertColumns;
    }

    /**
     * The column of that exact name, or null.
     */
    public ColumnMapping findColumn(String name) {
        for (ColumnMapping col : columns) {
            if (col.getName().equals(name)) {
                return col;
            }
        }
        return null;
    }
}
