/*
 * Base activity that injects this screen's dependencies once its context becomes available. The
 * constructor registers a context listener that calls inject(). inject() casts this to the
 * generated component holder and passes the activity to its generated injector. The injected flag
 * makes any later call do nothing.
 */
package com.evvatia.w.user.ui.topos;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evvatia.w.activities.BackBaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_UserPurchasedToposActivity extends BackBaseActivity {
  private boolean injected = false;

  Hilt_UserPurchasedToposActivity() {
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
    // Both the listener and any subclass call can reach this, so the flag is set before injecting.
    if (!injected) {
      injected = true;
      ((UserPurchasedToposActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectUserPurchasedToposActivity(UnsafeCasts.<UserPurchasedToposActivity>unsafeCast(this));
    }
  }
}
