/*
 * Supplies the RestAdapter that DaggerAppComponent passes second to the Api members injector. It
 * takes the adapter from AppModule.provideSyncRestAdapter, and get delegates to
 * provideGuestRestAdapter.
 */
package com.prirator.abizbest.app;

import dagger.internal.Factory;

import retrofit.RestAdapter;

public final class GuestRestAdapterFactory implements Factory {
  private final AppModule module;
  
  public GuestRestAdapterFactory(AppModule module) {  
    assert module != null;
    this.module = module;
  }
  
  @Override
  public Object get() {  
    return provideGuestRestAdapter();
  }
  
  public RestAdapter provideGuestRestAdapter() {  
    RestAdapter result = module.provideSyncRestAdapter();
    // A null from the module raises NullPointerException, so the scoped provider never caches a
    // null adapter.
    if (result == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
  
  public static Factory<RestAdapter> create(AppModule module) {  
    return new GuestRestAdapterFactory(module);
  }
}
