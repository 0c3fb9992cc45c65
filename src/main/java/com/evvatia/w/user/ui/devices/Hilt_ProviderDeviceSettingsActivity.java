/*
 * Base class that fills ProviderDeviceSettingsActivity's fields from the dependency component. The
 * constructor registers a context-available listener that calls inject(), so injection waits until
 * a context exists. The injected flag makes injectProviderDeviceSettingsActivity run at most once
 * per instance. The casts require this object to implement GeneratedComponentManagerHolder and to
 * be a ProviderDeviceSettingsActivity.
 */
package com.evvatia.w.user.ui.devices;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evvatia.w.activities.BaseCompatActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ProviderDeviceSettingsActivity extends BaseCompatActivity {
  /**
   * Prevents repeated injection when inject() is reached more than once.
   */
  private boolean injected = false;

  Hilt_ProviderDeviceSettingsActivity() {
    super();

    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_ProviderDeviceSettingsActivity.this.inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected) {
      // Set before the component call, so any later inject() returns without injecting again.
      injected = true;
      ((ProviderDeviceSettingsActivity_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent()).injectProviderDeviceSettingsActivity(UnsafeCasts.<ProviderDeviceSettingsActivity>unsafeCast(this));
    }
  }
}
