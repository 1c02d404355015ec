package sunset.gitcore.support.v1.database.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * You can set the table name by an annotation for your SQLiteEntity. You can use this annotation to get SQL support.
 * 
 * <p>
 * <em>This feature is only supported in class attributes. All other usages of this attribute are ignored and have no effect.</em>
 * </p>
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Table
{
    /**
     * Specify the table name. The name can contain [A-Za-z0-9_$] chars only. If you don't have specified this attribute, we use the
     * simple name of the object class as the table name.
     * 
     * <p>
     * <b>Note:</b> Table names are not case sensitive. You can't have two tables in your database which names differ only in the
     * case.
     * </p>
     * 
     * @return The table name or {@code ""}.
     */
    String name() default "";
}
