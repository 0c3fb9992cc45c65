/*
 * Injects PackToposListActivity's dependencies as soon as the activity's context becomes
 * available, using a listener that the constructor registers. The injected flag makes inject() run
 * at most once, so a later call from the listener or from BackBaseActivity does nothing.
 */
package com.evvatia.w.route.ui.topopro.list;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evvatia.w.activities.BackBaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PackToposListActivity extends BackBaseActivity {
  private boolean injected = false;

  /**
   * The listener is registered here, before any context exists, so injection waits until the
   * context arrives.
   */
  Hilt_PackToposListActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // The flag is set before the component call, so a repeated or reentrant call returns without
    // injecting twice.
    if (!injected) {
      injected = true;
      ((PackToposListActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this))
        .generatedComponent()).injectPackToposListActivity(UnsafeCasts.<PackToposListActivity>unsafeCast(this));
    }
  }
}
