/*
 * Base for FavoriteLocationsActivity that fills in its dependencies once the activity has a
 * context. The constructor registers a context-available listener that calls inject(). inject()
 * fetches the component and passes this activity to its injector.
 */
package com.evvatia.w.widget.favoriteLocations;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evvatia.w.activities.BaseCompatActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FavoriteLocationsActivity extends BaseCompatActivity {
  private boolean injected = false;

  Hilt_FavoriteLocationsActivity() {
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
    // The flag limits injection to the first call; later callbacks or explicit calls do nothing.
    if (!injected) {
      // The casts assume the runtime object is a FavoriteLocationsActivity whose component
      // implements the injector; otherwise a ClassCastException is thrown.
      injected = true;
      ((FavoriteLocationsActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectFavoriteLocationsActivity(UnsafeCasts.<FavoriteLocationsActivity>unsafeCast(this));
    }
  }
}
