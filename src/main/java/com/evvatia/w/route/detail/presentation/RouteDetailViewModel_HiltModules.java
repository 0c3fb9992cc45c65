/*
 * Registers RouteDetailViewModel with Hilt's ViewModel lookup through two Dagger modules.
 * BindsModule puts the ViewModel into a map under a lazily resolved class key. KeyModule adds the
 * same class key to a key set. Private constructors keep the holder and both modules from being
 * instantiated.
 */
package com.evvatia.w.route.detail.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RouteDetailViewModel_HiltModules {
  private RouteDetailViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RouteDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RouteDetailViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RouteDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value itself carries no information; only the presence of the class key in the set
      // matters.
      return true;
    }
  }
}
