package sunset.gitcore.support.v1.database.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Rename a column or property for a database table.
 * <p>
 * You can use this for SQL support (property name contains unsupported chars) or just change the name to fit your needs.
 * </p>
 * 
 * <p>
 * <em>This feature is only supported in field attributes. All other usages of this attribute are ignored and have no effect.</em>
 * </p>
 * 
 * <p>
 * <b>Example:</b>
 * </p>
 * 
 * <pre>{@code
 *   @Column(name = "firstname") String name;
 * }
 * </pre>
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column
{

    /**
     * Specify the column name. If you don't have specified this option, we use the property name as column name.
     * 
     * @return The column name or {@code ""}.
     */
    String name() default "";
}
