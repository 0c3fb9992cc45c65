/*
 * Registers WishlistViewModel with Hilt's view-model lookup through two map entries keyed by its
 * class: BindsModule maps the key to the view model, upcast to ViewModel.
 */
package com.evvatia.w.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class WishlistViewModel_HiltModules {
  private WishlistViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(WishlistViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(WishlistViewModel vm);
  }

  /**
   * KeyModule puts the same class key into the key set; the stored true is only a presence marker,
   * the key carries the meaning.
   */
  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WishlistViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
