/*
 * Runtime-retained field annotation that holds one required int.
 */
package com.prirator.support.v1.database.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 字段最大长度
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface MaxLength {
    /**
     * Declared as a plain int with no bounds, so zero or negative values are accepted at compile
     * time.
     */
    int value();
}
