/*
 * Builds the application's object graph from one AppModule. The builder checks that a module was
 * set, then initialize wires scoped providers for three REST adapters, the Session and the Api,
 * plus members injectors that feed them into Api and Abizbest instances. Each ScopedProvider
 * caches its first result, so repeated getApi calls and injections share one instance per
 * component. injectSession uses a no-op injector and leaves the SessionManager unchanged.
 */
package com.prirator.abizbest.app;

import com.prirator.abizbest.api.Api;
import com.prirator.abizbest.api.ApiMembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class DaggerAppComponent implements AppComponent {
  private Provider<RestAdapter> logonRestAdapterProvider;
  private Provider<RestAdapter> guestRestAdapterProvider;
  private Provider<RestAdapter> apiRestAdapterProvider;
  private MembersInjector<Api> apiMembersInjector;
  private Provider<Session> sessionProvider;
  private MembersInjector<Abizbest> abizbestMembersInjector;
  private Provider<Api> apiProvider;
  
  private DaggerAppComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }
  
  public static Builder builder() {  
    return new Builder();
  }
  
  private void initialize(final Builder builder) {  
  
    // The three adapter providers are assigned before apiMembersInjector is created, because that
    // injector captures these provider references and would otherwise hold nulls.
    this.logonRestAdapterProvider = ScopedProvider.create(LogonRestAdapterFactory.create(builder.appModule));
    this.guestRestAdapterProvider = ScopedProvider.create(GuestRestAdapterFactory.create(builder.appModule));
    this.apiRestAdapterProvider = ScopedProvider.create(ApiRestAdapterFactory.create(builder.appModule));
    // The adapters are passed in a fixed order: logon, guest, then api.
    this.apiMembersInjector =
        ApiMembersInjector.create(
            logonRestAdapterProvider, guestRestAdapterProvider, apiRestAdapterProvider);
    // The Abizbest injector receives a no-op injector for its App superclass and the scoped
    // Session provider, so injecting an app sets only its Session.
    this.sessionProvider = ScopedProvider.create(SessionFactory.create(builder.appModule));
    this.abizbestMembersInjector =
        AbizbestMembersInjector.create(
            MembersInjectors.<com.prirator.support.v1.app.App>noOp(), sessionProvider);
    this.apiProvider = ScopedProvider.create(ApiFactory.create(builder.appModule));
  }
  
  @Override
  public void injectApi(Api api) {  
    // This fills the members of an Api the caller already has, unlike getApi, which returns the
    // component's own scoped instance.
    apiMembersInjector.injectMembers(api);
  }
  
  @Override
  public void injectSession(SessionManager session) {  
    MembersInjectors.<SessionManager>noOp().injectMembers(session);
  }
  
  @Override
  public void injectApp(Abizbest app) {  
    abizbestMembersInjector.injectMembers(app);
  }
  
  @Override
  public Api getApi() {  
    // Returns the same Api on every call within this component, because the provider is scoped.
    return apiProvider.get();
  }
  
  public static final class Builder {
    private AppModule appModule;
    
    private Builder() {  
    }
    
    public AppComponent build() {  
      // build requires setAppModule to have been called first; otherwise it throws
      // IllegalStateException.
      if (appModule == null) {
        throw new IllegalStateException("appModule must be set");
      }
      return new DaggerAppComponent(this);
    }
    
    public Builder setAppModule(AppModule appModule) {  
      // A null module is rejected at once, with NullPointerException, rather than later at build.
      if (appModule == null) {
        throw new NullPointerException("appModule");
      }
      this.appModule = appModule;
      return this;
    }
  }
}
