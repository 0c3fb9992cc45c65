/*
 * Registers CloseAccountViewModel with Hilt's view model lookup through two modules. BindsModule
 * adds the view model to the map keyed by its class, and KeyModule adds a true entry under the
 * same key to the key set.
 */
package com.evvatia.w.account;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class CloseAccountViewModel_HiltModules {
  private CloseAccountViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CloseAccountViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CloseAccountViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CloseAccountViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
