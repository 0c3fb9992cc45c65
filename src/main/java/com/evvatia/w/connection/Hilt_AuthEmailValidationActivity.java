/*
 * Base class that injects an AuthEmailValidationActivity once its context is available. The
 * constructor registers a listener, and the listener calls inject, which takes the component from
 * this activity and passes the activity to it.
 */
package com.evvatia.w.connection;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evvatia.w.activities.BaseCompatActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AuthEmailValidationActivity extends BaseCompatActivity {
  private boolean injected = false;

  Hilt_AuthEmailValidationActivity() {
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
    // The flag turns repeat calls into no-ops, so later context callbacks or direct inject calls
    // never inject a second time.
    if (!injected) {
      // The casts require this object to be an AuthEmailValidationActivity that holds a component;
      // otherwise a ClassCastException is thrown.
      injected = true;
      ((AuthEmailValidationActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectAuthEmailValidationActivity((AuthEmailValidationActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
