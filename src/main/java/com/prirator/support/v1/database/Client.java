package com.prirator.support.v1.database;

import java.util.List;

/**
 * Object/table mapping client over a database: reads entities and views, writes entities.
 */
public interface Client {
    /**
     * The row whose primary key equals pk, or null.
     */
    <T> T get(Class<T> type, Object pk);

    /**
     * The first row matching the where clause (appended to the view's SQL for a view), or null.
     */
    <T> T get(Class<T> type, String where, Object... args);

    <T> List<T> getList(Class<T> type);

    <T> List<T> getList(Class<T> type, String orderBy);

    <T> List<T> getList(Class<T> type, String where, String orderBy, Object... args);

    /**
     * pageIndex counts pages from 0; paging applies when pageIndex > -1 and pageSize > 0.
     */
    <T> List<T> getList(Class<T> type, String where, String groupBy, String orderBy, int pageIndex, int pageSize, Object... args);

    /**
     * Inserts all columns except an auto-increment key (which is written back); returns the row id.
     */
    long insert(Object obj);

    /**
     * Writes every column, the key included, so the object's own key value decides which row is
     * replaced when a key or unique index conflicts.
     */
    long insertOrReplace(Object obj);

    /**
     * Updates the row with the object's primary key; returns the number of rows changed.
     */
    long update(Object obj);

    /**
     * Deletes every row of the type's table; a view cannot be deleted from.
     */
    long delete(Class<?> type) throws NotSupportedException;

    /**
     * Creates the table if it does not exist, adds missing columns and creates the indices.
     */
    void createTable(Class<?> type) throws Exception;

    /**
     * Replaces the logger; SqliteClient starts with Log.NONE.
     */
    void setLogger(Log log);
}
