/*
 * Registers OutingDetailViewModel with Hilt's view-model maps through two Dagger modules, each
 * keyed lazily by the view-model class; the outer class only groups them and cannot be
 * instantiated.
 */
package com.evvatia.w.outing;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OutingDetailViewModel_HiltModules {
  private OutingDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds an entry keyed by OutingDetailViewModel to Hilt's key set; its value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(OutingDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts the injected OutingDetailViewModel, upcast to ViewModel, into Hilt's view-model map
     * under the same class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(OutingDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(OutingDetailViewModel vm);
  }
}
