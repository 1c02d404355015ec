package sunset.gitcore.support.v1.database.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Use this index to create a column index. This can improve the performance of searching operations. You can also adds this index
 * on a field more than one time and link the fields to complex indexes.
 * 
 * <p>
 * <em>This feature is only supported in field attributes. All other usages of this attribute are ignored and have no effect.</em>
 * </p>
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Indexed
{
    /**
     * Set the unique property of the index or not.
     * 
     * @return Is this index unique.
     */
    boolean unique();

    /**
     * Specify the index name or leave it empty to use default name (recommended).
     * 
     * @return The index name.
     */
    String name() default "";

    /**
     * Specify the index order, which is used for the columns of the index.
     * 
     * @return The index order
     */
    int order();
}
