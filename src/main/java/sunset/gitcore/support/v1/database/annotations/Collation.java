package sunset.gitcore.support.v1.database.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * You can use a custom collation sequence for a string column for ordering or searching operations.
 * 
 * <p>
 * <em>This feature is only supported in field attributes. All other usages of this attribute are ignored and have no effect.</em>
 * </p>
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Collation
{

    /**
     * Specify the collation sequence, which you use for the field.
     * 
     * @return The collation sequence, which you use for the field.
     */
    String value();
}
