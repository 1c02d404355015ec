package com.prirator.support.v1.database.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 在对应的字段中创建索引
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface Indexed {
    /**
     * 索引的名称
     */
    java.lang.String name() default "";
    /**
     * 索引的顺序值
     */
    int order();
    /**
     * 是否是唯一索引
     */
    boolean unique();
}
