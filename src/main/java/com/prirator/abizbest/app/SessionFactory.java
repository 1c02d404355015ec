/*
 * Supplies the Session from AppModule.provideSettings through the Factory interface, with get
 * delegating to provideSession. DaggerAppComponent scopes the result and feeds it to the Abizbest
 * injector.
 */
package com.prirator.abizbest.app;

import dagger.internal.Factory;

public final class SessionFactory implements Factory {
  private final AppModule module;
  
  public SessionFactory(AppModule module) {  
    assert module != null;
    this.module = module;
  }
  
  @Override
  public Object get() {  
    return provideSession();
  }
  
  public Session provideSession() {  
    Session result = module.provideSettings();
    // A null Session from the module is turned into NullPointerException here.
    if (result == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
  
  public static Factory<Session> create(AppModule module) {  
    return new SessionFactory(module);
  }
}
