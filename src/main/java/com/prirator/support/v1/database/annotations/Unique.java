/*
 * Runtime-retained field annotation that holds one boolean flag.
 */
package com.prirator.support.v1.database.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 对应的字段值是否唯一
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface Unique {
    /**
     * No default is declared, so each use must spell out unique = true or unique = false.
     */
    boolean unique();
}
