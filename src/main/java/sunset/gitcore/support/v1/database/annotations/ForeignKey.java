package sunset.gitcore.support.v1.database.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Set this annotation on a field of a database table. If an object which contains this field will be persisted in the database,
 * the object will be persisted in its own table (if not exists that table will be created). The row referenced in that table will
 * be selected in the way the foreign key is referenced. If NULL is stored the field will be empty.
 * 
 * <p>
 * <em>This feature is only supported in field attributes. All other usages of this attribute are ignored and have no effect.</em>
 * </p>
 * <p>
 * 说明问题，由于SQLite是弱类型的，因此这里不用判断是否为数组，前提是存储的类型是支持的。
 * </p>
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ForeignKey
{
}
