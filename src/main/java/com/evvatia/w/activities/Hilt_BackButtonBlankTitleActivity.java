package com.evvatia.w.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for BackButtonBlankTitleActivity. Its base BackBaseActivity already holds the activity component; this class only adds the
 * injection of BackButtonBlankTitleActivity once a context is available.
 */
public abstract class Hilt_BackButtonBlankTitleActivity extends BackBaseActivity {
  private boolean injected = false;

  Hilt_BackButtonBlankTitleActivity() {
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
      ((BackButtonBlankTitleActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectBackButtonBlankTitleActivity(UnsafeCasts.<BackButtonBlankTitleActivity>unsafeCast(this));
    }
  }
}
