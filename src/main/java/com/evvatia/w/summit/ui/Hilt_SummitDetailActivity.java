/*
 * Base class that injects SummitDetailActivity through Hilt once its context is available. The
 * constructor registers a listener that calls inject(). inject() casts the activity to its
 * component holder and hands it to the SummitDetailActivity injector.
 */
package com.evvatia.w.summit.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evvatia.w.activities.BackBaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SummitDetailActivity extends BackBaseActivity {
  private boolean injected = false;

  Hilt_SummitDetailActivity() {
    super();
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
    // The flag is set before injecting, so a repeat call from the listener or from a superclass
    // returns without injecting twice.
    if (!injected) {
      injected = true;
      ((SummitDetailActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectSummitDetailActivity(UnsafeCasts.<SummitDetailActivity>unsafeCast(this));
    }
  }
}
