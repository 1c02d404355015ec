package com.prirator.abizbest.app;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Generic scope for dagger components.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface AppScope
{
}
