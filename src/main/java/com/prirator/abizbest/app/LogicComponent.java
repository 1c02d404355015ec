/*
 * Declares the AppScope component that injects LogicActivity, depending on AppComponent and using
 * ActivityClassModule.
 */
package com.prirator.abizbest.app;

import com.prirator.abizbest.app.logic.LogicActivity;

import dagger.Component;

@AppScope
@Component(
        dependencies=AppComponent.class,
        modules={
				ActivityClassModule.class
        }
)
public interface LogicComponent {

    void inject(LogicActivity activity);

}
