/*
 * Registers MainMapViewModel with Hilt's view model lookup in two halves. BindsModule puts
 * MainMapViewModel into the HiltViewModelMap, keyed by its class and typed as ViewModel. KeyModule
 * adds the same class key to the HiltViewModelMap key set, always with the value true.
 */
package com.evvatia.w.map.presentation.base;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class MainMapViewModel_HiltModules {
  /**
   * Private constructor: the outer class only holds the two modules and is never instantiated.
   */
  private MainMapViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MainMapViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MainMapViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MainMapViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean is a constant; what the key set gains is the MainMapViewModel class key
      // attached to this entry.
      return true;
    }
  }
}
