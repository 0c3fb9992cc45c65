/*
 * Registers WeatherForecastViewModel with Hilt's view-model lookup. BindsModule maps its class key
 * to the view model as a ViewModel; KeyModule adds the same key with the value true to the key
 * set.
 */
package com.evvatia.w.weather;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WeatherForecastViewModel_HiltModules {
  private WeatherForecastViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(WeatherForecastViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(WeatherForecastViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WeatherForecastViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // True serves only as a marker: the key's presence in the set is what counts.
      return true;
    }
  }
}
