/*
 * Base for the notifications list activity that injects its fields once. The constructor registers
 * a listener, and when a context becomes available the component attached to this activity injects
 * it.
 */
package com.evvatia.w.notification;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evvatia.w.activities.BackBaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_NotificationsListActivity extends BackBaseActivity {
  private boolean injected = false;

  Hilt_NotificationsListActivity() {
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
    // The flag makes any repeated call, from the listener or elsewhere, do nothing.
    if (!injected) {
      injected = true;
      ((NotificationsListActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectNotificationsListActivity(
          (NotificationsListActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
