/*
 * Registers AuthorPacksViewModel with Hilt's view model lookup through two modules. BindsModule
 * puts the view model itself into the ViewModel map under its class. KeyModule puts the same class
 * key into the key set map with the value true. The outer class has only a private constructor, so
 * it is never instantiated.
 */
package com.evvatia.w.route.ui.topo_pack;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AuthorPacksViewModel_HiltModules {
  private AuthorPacksViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }
    /**
     * Binds has no body. Dagger uses the AuthorPacksViewModel binding and exposes it as a
     * ViewModel map entry keyed by the class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AuthorPacksViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AuthorPacksViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }
    @Provides
    @IntoMap
    @LazyClassKey(AuthorPacksViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
        // The class key is what marks this view model. The constant value true carries no
        // information of its own.
        return true;
    }
  }
}
