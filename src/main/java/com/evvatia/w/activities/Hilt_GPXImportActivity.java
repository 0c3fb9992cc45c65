package com.evvatia.w.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for GPXImportActivity. Its base BaseCompatActivity already holds the activity component; this class only adds the
 * injection of GPXImportActivity once a context is available.
 */
public abstract class Hilt_GPXImportActivity extends BaseCompatActivity {
  private boolean injected = false;

  Hilt_GPXImportActivity() {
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
      ((GPXImportActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectGPXImportActivity(UnsafeCasts.<GPXImportActivity>unsafeCast(this));
    }
  }
}
