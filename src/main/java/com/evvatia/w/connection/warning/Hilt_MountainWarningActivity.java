package com.evvatia.w.connection.warning;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evvatia.w.activities.BaseCompatActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for MountainWarningActivity. Its base BaseCompatActivity already holds the activity component; this class only adds the
 * injection of MountainWarningActivity once a context is available.
 */
public abstract class Hilt_MountainWarningActivity extends BaseCompatActivity {
  private boolean injected = false;

  Hilt_MountainWarningActivity() {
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
      ((MountainWarningActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectMountainWarningActivity(UnsafeCasts.<MountainWarningActivity>unsafeCast(this));
    }
  }
}
