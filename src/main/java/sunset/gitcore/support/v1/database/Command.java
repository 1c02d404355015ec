/*
 * A statement with bound parameters that runs either as a non-query returning a long or as a query
 * returning a typed list.
 */
package sunset.gitcore.support.v1.database;

import java.util.List;

/**
 * Command表示能被SQLite支持的SQL语句。
 */
public interface Command
{
    String getCommandText();

    void setCommandText(String value);

    List<Object> getParameters();

    long executeNonQuery();

    /**
     * 执行SQL并返回row及其column
     */
    <T> List<T> ExecuteQuery();

}
