package sunset.gitcore.support.v1.database.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Define the maximum length for a string property.
 * 
 * <p>
 * <em>This feature is only supported in field attributes. All other usages of this attribute are ignored and have no effect.</em>
 * </p>
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface MaxLength
{
    /**
     * Specify the maximum string length.
     * 
     * @return The maximum length.
     */
    int value();
}
