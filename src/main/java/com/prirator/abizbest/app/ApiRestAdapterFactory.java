/*
 * Supplies the RestAdapter that DaggerAppComponent passes third to the Api members injector. It
 * takes the adapter from AppModule.provideUpdateRestAdapter, and get delegates to
 * provideApiRestAdapter.
 */
package com.prirator.abizbest.app;

import dagger.internal.Factory;

import retrofit.RestAdapter;

public final class ApiRestAdapterFactory implements Factory {
  private final AppModule module;
  
  public ApiRestAdapterFactory(AppModule module) {  
    assert module != null;
    this.module = module;
  }
  
  @Override
  public Object get() {  
    return provideApiRestAdapter();
  }
  
  public RestAdapter provideApiRestAdapter() {  
    RestAdapter result = module.provideUpdateRestAdapter();
    // A null adapter from the module fails here with NullPointerException instead of reaching the
    // injected Api.
    if (result == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
  
  public static Factory<RestAdapter> create(AppModule module) {  
    return new ApiRestAdapterFactory(module);
  }
}
