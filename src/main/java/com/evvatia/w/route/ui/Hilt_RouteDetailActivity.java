/*
 * Fills a RouteDetailActivity's injected fields once, when the activity first receives a context.
 * The constructor registers a listener that calls inject. inject casts the activity to a component
 * holder, takes its component as a RouteDetailActivity_GeneratedInjector, and passes the activity
 * to it.
 */
package com.evvatia.w.route.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evvatia.w.activities.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_RouteDetailActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_RouteDetailActivity() {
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
    // The injected flag lets only the first call reach the component, so a repeated context
    // callback or an explicit call leaves the fields as they are.
    if (!injected) {
      injected = true;
      ((RouteDetailActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectRouteDetailActivity(UnsafeCasts.<RouteDetailActivity>unsafeCast(this));
    }
  }
}
