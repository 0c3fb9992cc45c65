/*
 * Base class that injects TrackDrawerActivity through Hilt once its context is available. The
 * constructor adds a listener that calls inject(). inject() casts the activity to its component
 * holder and hands it to the TrackDrawerActivity injector.
 */
package com.evvatia.w.trackdrawer;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evvatia.w.activities.BaseCompatActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TrackDrawerActivity extends BaseCompatActivity {
  private boolean injected = false;

  Hilt_TrackDrawerActivity() {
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
    // Setting the flag before injecting means any later call returns without injecting a second
    // time.
    if (!injected) {
      injected = true;
      ((TrackDrawerActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectTrackDrawerActivity(UnsafeCasts.<TrackDrawerActivity>unsafeCast(this));
    }
  }
}
