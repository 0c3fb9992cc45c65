/*
 * Base class that injects AddOutingActivity's fields once a context becomes available. The
 * constructor registers a listener that calls inject, and the injected flag turns any later inject
 * call into a no-op, so fields are set at most once per instance. inject casts the activity to the
 * component holder, then casts its component to the generated injector.
 */
package com.evvatia.w.activities.outings;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evvatia.w.activities.BaseLoggedActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_AddOutingActivity extends BaseLoggedActivity {
  private boolean injected = false;

  Hilt_AddOutingActivity() {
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
      injected = true;
      ((AddOutingActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectAddOutingActivity(UnsafeCasts.<AddOutingActivity>unsafeCast(this));
    }
  }
}
