/*
 * Base for DeleteAccountActivity that injects its fields from the component. The constructor
 * registers a listener that calls inject once a context is available. inject casts the activity to
 * a component manager holder, takes its generated component and calls the DeleteAccountActivity
 * injector. The injected flag makes any later call do nothing.
 */
package com.evvatia.w.account;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evvatia.w.activities.BaseCompatActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_DeleteAccountActivity extends BaseCompatActivity {
  private boolean injected = false;

  Hilt_DeleteAccountActivity() {
    super();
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
      ((DeleteAccountActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectDeleteAccountActivity((DeleteAccountActivity) UnsafeCasts.<Object>unsafeCast(this));
    }
  }
}
