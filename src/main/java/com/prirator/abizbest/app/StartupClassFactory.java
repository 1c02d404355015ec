/*
 * Dagger factory for the "startup" Activity class. get returns the value of
 * ActivityClassModule.provideStartupClass, and create wraps a given module in a new factory.
 */
package com.prirator.abizbest.app;

import dagger.internal.Factory;

public final class StartupClassFactory implements Factory<Class<?>> {
  private final ActivityClassModule module;

  public StartupClassFactory(ActivityClassModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override 
  public Class<?> get() {  
    Class<?> provided = module.provideStartupClass();
    // A null would break Dagger's non-null contract, so it fails fast with a NullPointerException.
    if (provided == null) {  
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Class<?>> create(ActivityClassModule module) {  
    return new StartupClassFactory(module);
  }
}
