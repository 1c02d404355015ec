/*
 * Supplies the Android Context from AppModule.provideContext through the Factory interface, with
 * get delegating to provideContext.
 */
package com.prirator.abizbest.app;

import android.content.Context;

import dagger.internal.Factory;

public final class ContextFactory implements Factory {
  private final AppModule module;
  
  public ContextFactory(AppModule module) {  
    assert module != null;
    this.module = module;
  }
  
  @Override
  public Object get() {  
    return provideContext();
  }
  
  public Context provideContext() {  
    Context result = module.provideContext();
    // Rejecting null here means any Context handed out by this factory is non-null.
    if (result == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
  
  public static Factory<Context> create(AppModule module) {  
    return new ContextFactory(module);
  }
}
