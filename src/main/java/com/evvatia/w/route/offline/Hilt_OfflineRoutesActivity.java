/*
 * Abstract base for OfflineRoutesActivity that performs its field injection. The constructor
 * registers a listener, so injection runs once the activity's context becomes available. inject()
 * obtains the component from the activity, casts it to OfflineRoutesActivity_GeneratedInjector,
 * and injects this activity. The injected flag limits this to one run.
 */
package com.evvatia.w.route.offline;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evvatia.w.activities.BaseCompatActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_OfflineRoutesActivity extends BaseCompatActivity {
  private boolean injected = false;

  Hilt_OfflineRoutesActivity() {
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
    // inject() is protected and overrides the base class method, so it can be reached from the
    // listener and from elsewhere. The flag turns every call after the first into a no-op.
    if (injected) {
      return;
    }
    injected = true;
    ((OfflineRoutesActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectOfflineRoutesActivity(UnsafeCasts.<OfflineRoutesActivity>unsafeCast(this));
  }
}
