/*
 * Base activity, on BaseCompatActivity, that injects the dependencies of FiltersTagActivity. A
 * listener registered in the constructor calls inject when the context becomes available, and
 * inject runs only once.
 */
package com.evvatia.w.filter;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evvatia.w.activities.BaseCompatActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FiltersTagActivity extends BaseCompatActivity {
  private boolean injected = false;

  Hilt_FiltersTagActivity() {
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
    // After the first call the flag is set, so later calls do nothing.
    if (!injected) {
      // The cast to GeneratedComponentManagerHolder is checked at runtime and throws
      // ClassCastException if this activity is not one.
      injected = true;
      ((FiltersTagActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectFiltersTagActivity(UnsafeCasts.unsafeCast(this));
    }
  }
}
