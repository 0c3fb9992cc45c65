/*
 * Defers UserProfileActivity's field injection until a context is available, through a listener
 * registered in the constructor. inject() casts this activity to its component holder and asks the
 * generated component to fill its fields.
 */
package com.evvatia.w.user.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evvatia.w.activities.BaseCompatActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_UserProfileActivity extends BaseCompatActivity {
  private boolean injected = false;

  Hilt_UserProfileActivity() {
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
    // Only the first call injects; the flag is raised before the component call, so later calls
    // skip it.
    if (!injected) {
      injected = true;
      ((UserProfileActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectUserProfileActivity(UnsafeCasts.unsafeCast(this));
    }
  }
}
