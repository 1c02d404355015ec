/*
 * Injects dependencies into the application object. It first runs the injector for the App
 * superclass, then stores a Session from the provider in the object's serviceComponent field.
 * create is the static factory. The constructor's null checks are asserts, so they only fire when
 * assertions are enabled.
 */
package com.prirator.abizbest.app;

import com.prirator.support.v1.app.App;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Members injector for the Abizbest application instance.
 */
public final class AbizbestMembersInjector implements MembersInjector<Abizbest> {

    private final MembersInjector<App> appInjector;
    private final Provider<Session> sessionProvider;

    public AbizbestMembersInjector(MembersInjector<App> appInjector, Provider<Session> sessionProvider) {
        assert appInjector != null;
        this.appInjector = appInjector;
        assert sessionProvider != null;
        this.sessionProvider = sessionProvider;
    }

    public void injectMembers(Abizbest instance) {
        // Rejects null with an explicit message before either injector touches the instance.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Superclass members are injected first, then this subclass's own field.
        appInjector.injectMembers(instance);
        instance.serviceComponent = sessionProvider.get();
    }

    public static MembersInjector<Abizbest> create(
            MembersInjector<App> appInjector,
            Provider<Session> sessionProvider) {

        return new AbizbestMembersInjector(appInjector, sessionProvider);
    }
}
