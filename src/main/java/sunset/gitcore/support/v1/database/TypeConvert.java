/*
 * Maps reflected fields and classes to SQLite schema details such as column type, collation,
 * length limit, key flags and indexes. The type methods take a ColumnMapping plus a flag for
 * storing dates as ticks.
 */
package sunset.gitcore.support.v1.database;

import java.lang.reflect.Field;

import sunset.gitcore.support.v1.database.annotations.Indexed;

public interface TypeConvert
{
    String getCollation(Field method);

    String getSqlDecl(ColumnMapping prop, boolean storeDateTimeAsTicks)
            throws NotSupportedException;

    int getMaxStringLength(Field method);

    boolean isPK(Field method);

    boolean isAutoInc(Field method);

    boolean isView(Class<?> clazz);

    Iterable<Indexed> getIndices(Field method);

    String getSqlType(ColumnMapping prop, boolean storeDateTimeAsTicks)
            throws NotSupportedException;

}
