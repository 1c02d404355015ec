/*
 * Wires a LogicActivity with three activity Class values supplied by an ActivityClassModule. The
 * builder creates a default module when none is set, but it requires an AppComponent, although
 * initialize reads only the module. Each Class provider is scoped, so each returns one Class value
 * per component. The members injector runs a no-op BaseActivity injector and then sets the three
 * values.
 */
package com.prirator.abizbest.app;

import com.prirator.abizbest.app.logic.LogicActivity;
import com.prirator.abizbest.app.logic.LogicActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerLogicComponent implements LogicComponent {
  private Provider<Class<?>> listActivityClassProvider;
  private Provider<Class<?>> detailActivityClassProvider;
  private Provider<Class<?>> settingsActivityClassProvider;
  private MembersInjector<LogicActivity> logicActivityMembersInjector;
  
  private DaggerLogicComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }
  
  public static Builder builder() {  
    return new Builder();
  }
  
  private void initialize(final Builder builder) {  
  
    // The field names and factory names differ: the list provider comes from MainClassFactory, the
    // detail provider from StartupClassFactory and the settings provider from LogonClassFactory.
    // The injector's arguments below follow the field order.
    this.listActivityClassProvider = ScopedProvider.create(MainClassFactory.create(builder.logicModule));
    this.detailActivityClassProvider = ScopedProvider.create(StartupClassFactory.create(builder.logicModule));
    this.settingsActivityClassProvider = ScopedProvider.create(LogonClassFactory.create(builder.logicModule));
    // The providers must be assigned before this call, because the injector captures their
    // references.
    this.logicActivityMembersInjector =
        LogicActivityMembersInjector.create(
            MembersInjectors.<BaseActivity>noOp(),
            listActivityClassProvider,
            detailActivityClassProvider,
            settingsActivityClassProvider);
  }
  
  @Override
  public void inject(LogicActivity activity) {  
    logicActivityMembersInjector.injectMembers(activity);
  }
  
  public static final class Builder {
    private ActivityClassModule logicModule;
    private AppComponent appComponent;
    
    private Builder() {  
    }
    
    public LogicComponent build() {  
      // A missing module is replaced by a default ActivityClassModule, so setLogicModule is
      // optional while setAppComponent is not.
      if (logicModule == null) {
        this.logicModule = new ActivityClassModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerLogicComponent(this);
    }
    
    public Builder setLogicModule(ActivityClassModule logicModule) {  
      if (logicModule == null) {
        throw new NullPointerException("logicModule");
      }
      this.logicModule = logicModule;
      return this;
    }
    
    public Builder setAppComponent(AppComponent appComponent) {  
      // A null component is rejected immediately, not deferred to build.
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      return this;
    }
  }
}
