/*
 * Base for WeatherForecastActivity that fills in its dependencies once the activity has a context.
 * The constructor registers a context-available listener, and the listener calls inject().
 * inject() fetches the component and passes this activity to its injector.
 */
package com.evvatia.w.weather;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evvatia.w.activities.BaseCompatActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_WeatherForecastActivity extends BaseCompatActivity {
  private boolean injected = false;

  Hilt_WeatherForecastActivity() {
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
    // The flag limits injection to the first call, so later listener callbacks or explicit calls
    // do nothing.
    if (!injected) {
      // Both casts assume the runtime object is a WeatherForecastActivity whose component
      // implements the injector; otherwise a ClassCastException is thrown.
      injected = true;
      ((WeatherForecastActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectWeatherForecastActivity(UnsafeCasts.<WeatherForecastActivity>unsafeCast(this));
    }
  }
}
