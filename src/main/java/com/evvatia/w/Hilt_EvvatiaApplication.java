/*
 * Creates the app-wide Dagger component through ApplicationComponentManager, whose supplier passes
 * this application in as the context module. It injects the EvvatiaApplication subclass once, at
 * the start of onCreate and before Application.onCreate runs.
 */
package com.evvatia.w;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Builds the Dagger component for the whole app and injects EvvatiaApplication. It names the
 * Dagger-generated component, so it is compiled in the Dagger pass.
 */
public abstract class Hilt_EvvatiaApplication extends Application implements GeneratedComponentManagerHolder {
  /**
   * Guards hiltInternalInject so that a second call does not inject the fields again.
   */
  private boolean injected = false;

  /**
   * Building the component needs the application context, so the supplier uses the enclosing
   * instance.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerEvvatiaApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_EvvatiaApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // EvvatiaApplication uses revenueCatRepository only after its own super.onCreate call, and the
    // field is set by that point.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      ((EvvatiaApplication_GeneratedInjector) generatedComponent()).injectEvvatiaApplication(UnsafeCasts.<EvvatiaApplication>unsafeCast(this));
    }
  }
}
