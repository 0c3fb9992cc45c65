/*
 * Base activity that runs dependency injection for LayerPOIListActivity once a context is
 * available. The constructor registers a context-available listener, and that listener calls
 * inject(). inject() casts this activity to the component holder, fetches its component as
 * LayerPOIListActivity_GeneratedInjector and asks it to inject the activity.
 */
package com.evvatia.w.map.presentation.mainmap;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evvatia.w.activities.BaseCompatActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_LayerPOIListActivity extends BaseCompatActivity {
  /**
   * Guards inject() so that repeated calls, such as a second context-available event, inject only
   * once.
   */
  private boolean injected = false;

  Hilt_LayerPOIListActivity() {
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
      ((LayerPOIListActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<LayerPOIListActivity>unsafeCast(this)).generatedComponent()).injectLayerPOIListActivity(UnsafeCasts.<LayerPOIListActivity>unsafeCast(this));
    }
  }
}
