/*
 * Supplies the RestAdapter that DaggerAppComponent passes first to the Api members injector. It
 * takes the adapter from AppModule.provideSoaRestAdapter, and get delegates to
 * provideLogonRestAdapter.
 */
package com.prirator.abizbest.app;

import dagger.internal.Factory;

import retrofit.RestAdapter;

public final class LogonRestAdapterFactory implements Factory {
  private final AppModule module;
  
  public LogonRestAdapterFactory(AppModule module) {  
    assert module != null;
    this.module = module;
  }
  
  @Override
  public Object get() {  
    return provideLogonRestAdapter();
  }
  
  public RestAdapter provideLogonRestAdapter() {  
    RestAdapter result = module.provideSoaRestAdapter();
    // A null adapter from the module fails here, so a null is never stored by the scoped provider.
    if (result == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
  
  public static Factory<RestAdapter> create(AppModule module) {  
    return new LogonRestAdapterFactory(module);
  }
}
