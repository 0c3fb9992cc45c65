/*
 * Registers OfflineRoutesViewModel with Hilt's ViewModel lookup. BindsModule maps the ViewModel
 * under a lazily resolved class key. KeyModule adds that key to a key set. Private constructors
 * keep the holder and both modules from being instantiated.
 */
package com.evvatia.w.route.offline;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OfflineRoutesViewModel_HiltModules {
  private OfflineRoutesViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(OfflineRoutesViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(OfflineRoutesViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OfflineRoutesViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence in the set matters; the true value carries nothing.
      return true;
    }
  }
}
