/*
 * Supplies the Api from AppModule.provideApi through the Factory interface, with get delegating to
 * provideApi. DaggerAppComponent wraps it in a ScopedProvider, so the module is asked once per
 * component.
 */
package com.prirator.abizbest.app;

import com.prirator.abizbest.api.Api;

import dagger.internal.Factory;

public final class ApiFactory implements Factory {
  private final AppModule module;
  
  public ApiFactory(AppModule module) {  
    assert module != null;
    this.module = module;
  }
  
  @Override
  public Object get() {  
    return provideApi();
  }
  
  public Api provideApi() {  
    Api result = module.provideApi();
    // A null from the module is rejected here, so callers never receive a null Api.
    if (result == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
  
  public static Factory<Api> create(AppModule module) {  
    return new ApiFactory(module);
  }
}
