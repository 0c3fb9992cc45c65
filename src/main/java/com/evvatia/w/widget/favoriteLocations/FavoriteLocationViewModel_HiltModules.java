/*
 * Registers FavoriteLocationViewModel with Hilt's view-model lookup through two map entries under
 * its class key.
 */
package com.evvatia.w.widget.favoriteLocations;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FavoriteLocationViewModel_HiltModules {
  private FavoriteLocationViewModel_HiltModules() {
  }

  /**
   * BindsModule maps the key to the view model, upcast to ViewModel; Dagger builds it from its own
   * constructor binding.
   */
  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FavoriteLocationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FavoriteLocationViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FavoriteLocationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The true value only marks that the key is present in the key set.
      return true;
    }
  }
}
