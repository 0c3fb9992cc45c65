/*
 * Performs field injection for OutdoorActivityMultipleSelectionActivity once the activity receives
 * its context. The constructor registers a context listener that calls inject(). inject() fetches
 * the component from the activity, casts it to the injector interface and injects the activity, at
 * most once per instance.
 */
package com.evvatia.w.user.outdooractivities.presentation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evvatia.w.activities.BaseCompatActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_OutdoorActivityMultipleSelectionActivity extends BaseCompatActivity {
  /**
   * Guards inject() so that any call after the first does nothing.
   */
  private boolean injected = false;

  Hilt_OutdoorActivityMultipleSelectionActivity() {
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
    if (!injected) {
      // Set before injecting, so a call that re-enters inject() during injection also returns
      // early.
      injected = true;
      OutdoorActivityMultipleSelectionActivity_GeneratedInjector injector = ((OutdoorActivityMultipleSelectionActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<OutdoorActivityMultipleSelectionActivity>unsafeCast(this)).generatedComponent());
      OutdoorActivityMultipleSelectionActivity outdoorActivityMultipleSelectionActivity = UnsafeCasts.<OutdoorActivityMultipleSelectionActivity>unsafeCast(this);
      injector.injectOutdoorActivityMultipleSelectionActivity(outdoorActivityMultipleSelectionActivity);
    }
  }
}
