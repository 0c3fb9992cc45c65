/*
 * Registers TrackDrawerViewModel with Hilt's view model lookup through two Dagger modules that use
 * the same class key. The outer class only groups them and cannot be instantiated.
 */
package com.evvatia.w.trackdrawer;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TrackDrawerViewModel_HiltModules {
  private TrackDrawerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the view model as a ViewModel in the Hilt view model map, under a lazy key for its
     * class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(TrackDrawerViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TrackDrawerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TrackDrawerViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
