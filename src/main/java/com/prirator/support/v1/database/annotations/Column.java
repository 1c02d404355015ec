/*
 * Runtime-retained field annotation whose only member, an optional name, can be read through
 * reflection.
 */
package com.prirator.support.v1.database.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface Column {
    /**
     * Leaving the name out yields this declared default, since annotation members are never null.
     */
    String name() default "";
}
