/*
 * Injects AllPacksActivity's dependencies once the activity's context becomes available, through a
 * listener that the constructor registers. The injected flag limits inject() to a single run, so
 * later calls from the listener or from BackBaseActivity are ignored.
 */
package com.evvatia.w.store.allpacks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evvatia.w.activities.BackBaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AllPacksActivity extends BackBaseActivity {
  private boolean injected = false;

  /**
   * The listener is added before any context exists, which defers injection until the context
   * arrives.
   */
  Hilt_AllPacksActivity() {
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
    // The flag is set before the component call, so a repeated or reentrant call cannot inject
    // twice.
    if (!injected) {
      injected = true;
      ((AllPacksActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this))
        .generatedComponent()).injectAllPacksActivity(UnsafeCasts.<AllPacksActivity>unsafeCast(this));
    }
  }
}
