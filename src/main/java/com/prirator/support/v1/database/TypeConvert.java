package com.prirator.support.v1.database;

import com.prirator.support.v1.database.annotations.Indexed;

import java.lang.reflect.Field;

/**
 * define an interface which can get var's type in a doamin object (a class)
 * 
 */
public interface TypeConvert {
    /**
     * get sqlColumType by a syntax map
     */
    String getSqlType(ColumnMapping p, boolean storePtDecimalAsInt)
            throws NotSupportedException;

    /**
     * get sqlColumType and var's name by a syntax map
     */
    String getSqlDecl(ColumnMapping p, boolean storePtDecimalAsInt)
            throws NotSupportedException;

    /**
     * is autoincrement?
     */
    boolean isAutoInc(Field p);

    /**
     * Tells whether the field is part of the primary key.
     */
    boolean isPK(Field p);

    /**
     * Returns the collation used for the field's column.
     */
    String getCollation(Field p);

    /**
     * Gives the maximum string length for the field's column.
     */
    int getMaxStringLength(Field p);

    /**
     * Tells whether the definition class maps to a view rather than a table.
     */
    boolean isView(Class<?> def);

    /**
     * Lists the index annotations that apply to the field.
     */
    Iterable<Indexed> getIndices(Field p);
}
