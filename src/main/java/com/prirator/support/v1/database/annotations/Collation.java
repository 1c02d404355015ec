/*
 * Runtime-retained field annotation carrying a single string that reflection can read.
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
public @interface Collation {
    /**
     * No default is declared, so every use of the annotation must give this value.
     */
    java.lang.String value();
}
