/*
 * Registers SearchFavoriteLocationViewModel with Hilt's view-model lookup through two map entries
 * keyed by its class.
 */
package com.evvatia.w.widget.favoriteLocations;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SearchFavoriteLocationViewModel_HiltModules {
  private SearchFavoriteLocationViewModel_HiltModules() {
  }

  /**
   * BindsModule maps the key to the view model as a ViewModel, built from its own constructor
   * binding.
   */
  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SearchFavoriteLocationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SearchFavoriteLocationViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SearchFavoriteLocationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The true value only marks the class key as present in the key set.
      return true;
    }
  }
}
