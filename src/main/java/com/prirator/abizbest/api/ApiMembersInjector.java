/*
 * Dagger MembersInjector that fills the three RestAdapter fields of an Api from three providers;
 * create builds the injector and injectMembers sets one instance at a time.
 */
package com.prirator.abizbest.api;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class ApiMembersInjector implements MembersInjector<Api> {
    private final Provider<RestAdapter> restAdapterProvider1;
    private final Provider<RestAdapter> restAdapterProvider2;
    private final Provider<RestAdapter> restAdapterProvider3;

    public ApiMembersInjector(Provider<RestAdapter> restAdapterProvider1, Provider<RestAdapter> restAdapterProvider2, Provider<RestAdapter> restAdapterProvider3) {
        // These checks run only when assertions are enabled; otherwise a null provider is stored
        // and fails with a NullPointerException at injection.
        assert restAdapterProvider1 != null;
        this.restAdapterProvider1 = restAdapterProvider1;
        assert restAdapterProvider2 != null;
        this.restAdapterProvider2 = restAdapterProvider2;
        assert restAdapterProvider3 != null;
        this.restAdapterProvider3 =restAdapterProvider3;
    }

    @Override
    public void injectMembers(Api instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Providers are queried on every call, in order: the first fills soaAdapter, the second
        // syncAdapter, the third updateAdapter.
        instance.soaAdapter = restAdapterProvider1.get();
        instance.syncAdapter = restAdapterProvider2.get();
        instance.updateAdapter = restAdapterProvider3.get();
    }

    public static MembersInjector<Api> create(Provider<RestAdapter> restAdapterProvider1, Provider<RestAdapter> restAdapterProvider2, Provider<RestAdapter> restAdapterProvider3) {
        return new ApiMembersInjector(restAdapterProvider1, restAdapterProvider2, restAdapterProvider3);
    }
}
