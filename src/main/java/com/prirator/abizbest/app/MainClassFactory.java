/*
 * Dagger factory for the "main" Activity class; each get delegates to
 * ActivityClassModule.provideMainClass and returns its value.
 */
package com.prirator.abizbest.app;

import dagger.internal.Factory;

public final class MainClassFactory implements Factory<Class<?>> {
  private final ActivityClassModule module;

  public MainClassFactory(ActivityClassModule module) {  
    // The assert runs only when assertions are enabled; otherwise a null module surfaces at the
    // first get.
    assert module != null;
    this.module = module;
  }

  @Override 
  public Class<?> get() {  
    Class<?> provided = module.provideMainClass();
    if (provided == null) {  
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Class<?>> create(ActivityClassModule module) {  
    return new MainClassFactory(module);
  }
}
