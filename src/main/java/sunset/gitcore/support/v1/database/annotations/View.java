package sunset.gitcore.support.v1.database.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * You can set a view for your database table. Use this on a class to declare a specific field set using a SELECT query from the
 * main table.
 * 
 * <p>
 * You can use all the features of the database engine. But Corm is not able to check the table name or other problems in your
 * query. If you have a typo in your query, Corm can only warn you at the first use.
 * </p>
 * 
 * <p>
 * <em>This feature is only supported in class attributes. All other usages of this attribute are ignored and have no effect.</em>
 * </p>
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface View
{
    /**
     * Specify the query, which selects the values for your class mapping. You have to select all columns for the default
     * constructor or the complete {@code INSERT INTO} statement.
     * 
     * @return The SQL SELECT query
     */
    String query();

}
