package com.evvatia.w.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for SaveTrackActivity. Its base BaseCompatActivity already holds the activity component; this class only adds the
 * injection of SaveTrackActivity once a context is available.
 */
public abstract class Hilt_SaveTrackActivity extends BaseCompatActivity {
  private boolean injected = false;

  Hilt_SaveTrackActivity() {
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
      ((SaveTrackActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSaveTrackActivity(UnsafeCasts.<SaveTrackActivity>unsafeCast(this));
    }
  }
}
