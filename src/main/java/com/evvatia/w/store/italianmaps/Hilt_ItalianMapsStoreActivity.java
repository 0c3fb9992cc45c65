/*
 * Base for ItalianMapsStoreActivity that fills its fields once a context is available. The
 * constructor registers a listener, and inject fetches the activity's component, casts it to the
 * ItalianMapsStoreActivity injector and runs it on this activity.
 */
package com.evvatia.w.store.italianmaps;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evvatia.w.activities.BaseCompatActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ItalianMapsStoreActivity extends BaseCompatActivity {
  /**
   * Set before injection runs, so later calls to inject do nothing.
   */
  private boolean injected = false;

  Hilt_ItalianMapsStoreActivity() {
    // Registered in the constructor, so the listener exists before the context becomes available
    // and injection runs then.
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
    // The flag is set before the component call, so a repeated or nested call skips injection.
    if (!injected) {
      injected = true;
      ((ItalianMapsStoreActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectItalianMapsStoreActivity(UnsafeCasts.<ItalianMapsStoreActivity>unsafeCast(this));
    }
  }
}
