/*
 * Registers StoreFragmentViewModel with Hilt's view model map and key set, both keyed by its
 * class.
 */
package com.evvatia.w.store.root;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class StoreFragmentViewModel_HiltModules {
  private StoreFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the injected StoreFragmentViewModel as a ViewModel map entry under its own class
     * key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(StoreFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(StoreFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes this class key to Hilt's view model key set; the value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(StoreFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
