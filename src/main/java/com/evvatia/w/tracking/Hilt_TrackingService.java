/*
 * Injects TrackingService from Hilt's service component. onCreate calls inject, which asks
 * componentManager for the component and hands this to the TrackingService injector once. The
 * component is created lazily under double-checked locking and kept for the service's lifetime.
 */
package com.evvatia.w.tracking;

import android.app.Service;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for TrackingService that injects its fields through Hilt's service component in onCreate,
 * before the service's own onCreate body runs.
 */
public abstract class Hilt_TrackingService extends Service implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @CallSuper
  @Override
  public void onCreate() {
    // Runs before Service.onCreate. The injected flag makes a second onCreate call a no-op as far
    // as injection goes.
    inject();
    super.onCreate();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * An overridable hook; componentManager calls it at most once per instance.
   */
  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((TrackingService_GeneratedInjector) this.generatedComponent()).injectTrackingService(UnsafeCasts.<TrackingService>unsafeCast(this));
    }
  }
}
