/*
 * Holds two Dagger modules that register ItalianMapStoreViewModel in Hilt's view model maps.
 * BindsModule binds the instance under its class key, and KeyModule records that the same key
 * exists.
 */
package com.evvatia.w.store.italianmaps.ui.italianmapsstore;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ItalianMapStoreViewModel_HiltModules {
  private ItalianMapStoreViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts the view model into the map keyed by its class, so a lookup by
     * ItalianMapStoreViewModel.class can find it.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ItalianMapStoreViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ItalianMapStoreViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the presence of the class key matters in the key set; the value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ItalianMapStoreViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
