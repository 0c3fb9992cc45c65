/*
 * Registers PremiumSubscriptionViewModel with Hilt's view model map and key set through two Dagger
 * modules, both keyed by its class.
 */
package com.evvatia.w.store.premium.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PremiumSubscriptionViewModel_HiltModules {
  private PremiumSubscriptionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the injected view model as a ViewModel entry in the map Hilt consults when a view
     * model of this class is requested.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PremiumSubscriptionViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PremiumSubscriptionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds this class to Hilt's view model key set; the returned value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(PremiumSubscriptionViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
