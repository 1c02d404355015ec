/*
 * Dagger singleton component built from AppModule. Its methods fill fields of the app, the session
 * manager and Api, and getApi returns the Api binding.
 */
package com.prirator.abizbest.app;

import com.prirator.abizbest.api.Api;

import dagger.Component;

import javax.inject.Singleton;

@Singleton @Component(modules = { AppModule.class } )
public interface AppComponent {
    void injectApp(Abizbest instance);
    void injectSession(SessionManager sessionManager);
    void injectApi(Api apiInstance);
    Api getApi();
}
