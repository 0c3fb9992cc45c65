/*
 * Fills an AuthorPackListActivity's fields once, when it first gets a context. The constructor
 * registers a listener that calls inject. inject casts the activity to a component holder and
 * passes it to that component's injectAuthorPackListActivity. The flow matches
 * Hilt_RouteDetailActivity, except that this class extends BackBaseActivity.
 */
package com.evvatia.w.route.ui.topo_pack;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evvatia.w.activities.BackBaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AuthorPackListActivity extends BackBaseActivity {
  private boolean injected = false;

  Hilt_AuthorPackListActivity() {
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
    // The flag is set before injection runs, so a second call, even one made during injection,
    // returns without injecting again.
    if (!injected) {
      injected = true;
      ((AuthorPackListActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectAuthorPackListActivity(UnsafeCasts.<AuthorPackListActivity>unsafeCast(this));
    }
  }
}
