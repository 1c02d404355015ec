/*
 * Dagger factory that supplies the Activity class bound as "logon" by calling
 * ActivityClassModule.provideLogonClass on each get.
 */
package com.prirator.abizbest.app;

import dagger.internal.Factory;

public final class LogonClassFactory implements Factory<Class<?>> {
  private final ActivityClassModule module;

  public LogonClassFactory(ActivityClassModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override 
  public Class<?> get() {  
    Class<?> provided = module.provideLogonClass();
    // Keeps Dagger's non-null contract, so a null from the module fails here instead of at the
    // injection site.
    if (provided == null) {  
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Class<?>> create(ActivityClassModule module) {  
    return new LogonClassFactory(module);
  }
}
