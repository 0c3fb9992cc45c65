/*
 * Injects UserFollowingActivity's dependencies on the first context-available event. It uses a
 * listener registered in the constructor and the generated component that this activity exposes as
 * a component holder.
 */
package com.evvatia.w.user.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evvatia.w.activities.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_UserFollowingActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_UserFollowingActivity() {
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
    // One injection per instance: once the flag is set, it stops any further call from injecting
    // again.
    if (!injected) {
      injected = true;
      ((UserFollowingActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectUserFollowingActivity(UnsafeCasts.unsafeCast(this));
    }
  }
}
