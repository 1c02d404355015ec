/*
 * Dagger members injector for LogicActivity. It first runs the BaseActivity injector, then fills
 * the main, startup and logon activity class fields from their providers. create is a static
 * factory that wraps the constructor.
 */
package com.prirator.abizbest.app.logic;

import com.prirator.abizbest.app.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogicActivityMembersInjector implements MembersInjector<LogicActivity>
{
    private final MembersInjector<BaseActivity> baseInjector;
    private final Provider<Class<?>> mainClassProvider;
    private final Provider<Class<?>> startupClassProvider;
    private final Provider<Class<?>> logonClassProvider;

    public LogicActivityMembersInjector(
            MembersInjector<BaseActivity> baseInjector,
            Provider<Class<?>> mainClassProvider,
            Provider<Class<?>> startupClassProvider,
            Provider<Class<?>> logonClassProvider)
    {
        // These asserts only run when assertions are enabled; otherwise a null argument only fails
        // when injectFields uses it.
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert mainClassProvider != null;
        this.mainClassProvider = mainClassProvider;
        assert startupClassProvider != null;
        this.startupClassProvider = startupClassProvider;
        assert logonClassProvider != null;
        this.logonClassProvider = logonClassProvider;
    }

    @Override
    public void injectMembers(LogicActivity instance)
    {
        injectFields(instance);
    }

    public void injectFields(LogicActivity instance)
    {
        if (instance == null)
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        // Superclass members are injected first, so BaseActivity state is ready before the
        // subclass fields are set.
        baseInjector.injectMembers(instance);
        // get is called on every injection, so each activity instance receives whatever the
        // provider returns at that moment.
        instance.mainActivityClass = mainClassProvider.get();
        instance.startupActivityClass = startupClassProvider.get();
        instance.logonActivityClass = logonClassProvider.get();
    }

    public static MembersInjector<LogicActivity> create(
            MembersInjector<BaseActivity> baseInjector,
            Provider<Class<?>> mainClassProvider,
            Provider<Class<?>> startupClassProvider,
            Provider<Class<?>> logonClassProvider)
    {
        return new LogicActivityMembersInjector(baseInjector, mainClassProvider, startupClassProvider, logonClassProvider);
    }
}
