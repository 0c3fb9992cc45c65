/*
 * Base for TopoPurchaseActivity that runs Hilt field injection once, when the activity's context
 * first becomes available. The constructor registers a listener whose callback calls inject, which
 * reaches the activity's component through this object and passes the activity to
 * injectTopoPurchaseActivity.
 */
package com.evvatia.w.purchase.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evvatia.w.activities.BaseLoggedActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TopoPurchaseActivity extends BaseLoggedActivity {
  /**
   * Guards inject so that any repeat call does nothing.
   */
  private boolean injected = false;

  Hilt_TopoPurchaseActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected) {
      // Set before the injector runs, so a nested call during injection returns at once.
      injected = true;
      ((TopoPurchaseActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectTopoPurchaseActivity((TopoPurchaseActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
