/*
 * Wraps one reflected field for the database mapper. The constructor resolves the column name and
 * asks the type converter whether the field is the primary key and whether it auto-increments.
 * getValue and setValue then read and write that field on any entity object.
 */
package com.prirator.support.v1.database;

import com.prirator.support.v1.database.annotations.Column;

import java.lang.reflect.Field;

/**
 * One mapped field: its column name (from @Column, else the field name) and key flags.
 */
public class ColumnMapping {
    private final Field field;
    private final String name;
    private final boolean pk;
    private final boolean autoInc;

    public ColumnMapping(Field field, TypeConvert convert) {
        this.field = field;
        // Made accessible so private entity fields can be read and written through reflection.
        field.setAccessible(true);
        Column column = field.getAnnotation(Column.class);
        this.name = column != null && column.name().length() > 0 ? column.name() : field.getName();
        this.pk = convert.isPK(field);
        this.autoInc = convert.isAutoInc(field);
    }

    public String getName() {
        return name;
    }

    public Field getField() {
        return field;
    }

    public Class<?> getColumnType() {
        return field.getType();
    }

    public boolean isPK() {
        return pk;
    }

    public boolean isAutoInc() {
        return autoInc;
    }

    public Object getValue(Object obj) {
        try {
            return field.get(obj);
        } catch (IllegalAccessException e) {
            // Reflection access failures become an unchecked IllegalStateException, so callers
            // need not declare them.
            throw new IllegalStateException(e);
        }
    }

    public void setValue(Object obj, Object value) {
        try {
            field.set(obj, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
