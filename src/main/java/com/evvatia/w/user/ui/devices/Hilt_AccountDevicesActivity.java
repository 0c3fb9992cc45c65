/*
 * Base class that fills AccountDevicesActivity's fields from the dependency component. The
 * constructor registers a listener, so injection waits until a context is available instead of
 * running during construction. inject() checks the injected flag, so the component's
 * injectAccountDevicesActivity runs at most once per instance. The casts require this object to
 * implement GeneratedComponentManagerHolder and to be an AccountDevicesActivity.
 */
package com.evvatia.w.user.ui.devices;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evvatia.w.activities.BaseCompatActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AccountDevicesActivity extends BaseCompatActivity {
  /**
   * Guards against a second injection when both the listener and an override path call inject().
   */
  private boolean injected = false;

  Hilt_AccountDevicesActivity() {
    super();

    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_AccountDevicesActivity.this.inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected) {
      // The flag is set before the component call, so a repeated inject() call is a no-op even
      // while injection is still running.
      injected = true;
      ((AccountDevicesActivity_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent()).injectAccountDevicesActivity(UnsafeCasts.<AccountDevicesActivity>unsafeCast(this));
    }
  }
}
