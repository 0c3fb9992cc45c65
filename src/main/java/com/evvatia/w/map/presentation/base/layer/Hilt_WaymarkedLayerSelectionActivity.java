/*
 * Base class that injects WaymarkedLayerSelectionActivity once. The constructor registers a
 * listener that calls inject when the activity's context becomes available. inject then gets the
 * component through GeneratedComponentManagerHolder and calls
 * injectWaymarkedLayerSelectionActivity on it.
 */
package com.evvatia.w.map.presentation.base.layer;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evvatia.w.activities.BaseCompatActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_WaymarkedLayerSelectionActivity extends BaseCompatActivity {
  /**
   * Makes repeated inject calls do nothing after the first one.
   */
  private boolean injected = false;

  Hilt_WaymarkedLayerSelectionActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Injection waits for the context-available callback instead of running in the constructor.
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
      // The flag is set before the lookup, so a failed lookup is not retried. The activity must
      // implement GeneratedComponentManagerHolder and its component must implement
      // WaymarkedLayerSelectionActivity_GeneratedInjector, or the casts throw ClassCastException.
      injected = true;
      ((WaymarkedLayerSelectionActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectWaymarkedLayerSelectionActivity(UnsafeCasts.<WaymarkedLayerSelectionActivity>unsafeCast(this));
    }
  }
}
