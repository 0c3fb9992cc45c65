/*
 * Two Dagger modules register IphigenieOfferViewModel with Hilt's view model maps: one binds the
 * instance under its class key, the other marks that key as present.
 */
package com.evvatia.w.iphigenie_offer;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class IphigenieOfferViewModel_HiltModules {
  private IphigenieOfferViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(IphigenieOfferViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(IphigenieOfferViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(IphigenieOfferViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value true only marks the class key as present in the key set.
      return true;
    }
  }
}
