/*
 * Registers FiltersTagActivityViewModel in Hilt's view-model map. BindsModule adds the class as a
 * ViewModel entry under its class key, and KeyModule adds the same key to the key set, so Hilt
 * knows the class can be injected.
 */
package com.evvatia.w.filter;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FiltersTagActivityViewModel_HiltModules {
  /**
   * The private constructor blocks instances; only the nested modules are used.
   */
  private FiltersTagActivityViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FiltersTagActivityViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FiltersTagActivityViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FiltersTagActivityViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is fixed; only the map key matters.
      return true;
    }
  }
}
