/*
 * Base activity that injects the dependencies of ActivityTypeFilterActivity once its context
 * becomes available. The constructor registers a listener that calls inject. inject asks the
 * activity's component for its injector and runs it on this activity.
 */
package com.evvatia.w.filter;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evvatia.w.activities.BaseLoggedActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ActivityTypeFilterActivity extends BaseLoggedActivity {
  private boolean injected = false;

  /**
   * Package-private, so only classes in this package can extend it.
   */
  Hilt_ActivityTypeFilterActivity() {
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
    // The injected flag turns repeat calls into no-ops, so fields that were set once are not
    // overwritten.
    if (!injected) {
      injected = true;
      ((ActivityTypeFilterActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectActivityTypeFilterActivity(UnsafeCasts.unsafeCast(this));
    }
  }
}
