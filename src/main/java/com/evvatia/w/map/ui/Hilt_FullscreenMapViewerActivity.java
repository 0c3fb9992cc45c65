/*
 * Base activity that runs dependency injection for FullscreenMapViewerActivity once a context is
 * available. The constructor registers a context-available listener, and that listener calls
 * inject(). inject() casts this activity to the component holder, fetches its component as
 * FullscreenMapViewerActivity_GeneratedInjector and asks it to inject the activity.
 */
package com.evvatia.w.map.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evvatia.w.activities.BaseCompatActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FullscreenMapViewerActivity extends BaseCompatActivity {
  /**
   * Guards inject() so that repeated calls, such as a second context-available event, inject only
   * once.
   */
  private boolean injected = false;

  Hilt_FullscreenMapViewerActivity() {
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
      ((FullscreenMapViewerActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<FullscreenMapViewerActivity>unsafeCast(this)).generatedComponent()).injectFullscreenMapViewerActivity(UnsafeCasts.<FullscreenMapViewerActivity>unsafeCast(this));
    }
  }
}
