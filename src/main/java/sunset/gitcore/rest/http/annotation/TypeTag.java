/*
 * Marker annotation with no elements, kept at runtime for reflection, and allowed on classes,
 * interfaces, enums and annotation types.
 */
package sunset.gitcore.rest.http.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface TypeTag {
}
