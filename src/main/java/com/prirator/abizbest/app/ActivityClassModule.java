/*
 * Dagger module that binds three Activity classes under the names "main", "logon" and "startup",
 * so other code can get them by name without importing them. Each binding is app-scoped, and
 * LogonClassFactory, MainClassFactory and StartupClassFactory call these methods.
 */
package com.prirator.abizbest.app;

import com.prirator.abizbest.app.logic.phone.home.activity.LogonActivity;
import com.prirator.abizbest.app.logic.phone.home.activity.MainActivity;
import com.prirator.abizbest.app.logic.phone.home.activity.StartupActivity;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class ActivityClassModule {

    @Provides @AppScope @Named("main")
    Class<?> provideMainClass() {
        return MainActivity.class;
    }

    @Provides @AppScope @Named("logon")
    Class<?> provideLogonClass() {
        return LogonActivity.class;
    }

    @Provides @AppScope @Named("startup")
    Class<?> provideStartupClass() {
        return StartupActivity.class;
    }
}
