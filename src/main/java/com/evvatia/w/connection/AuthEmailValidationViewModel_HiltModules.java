/*
 * Two Dagger modules register AuthEmailValidationViewModel with Hilt's view model lookup.
 * BindsModule puts the instance into the view model map under its class key, and KeyModule puts a
 * true marker under the same key into the key set.
 */
package com.evvatia.w.connection;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class AuthEmailValidationViewModel_HiltModules {
  private AuthEmailValidationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AuthEmailValidationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AuthEmailValidationViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AuthEmailValidationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is always true; only the key's presence in the set matters.
      return true;
    }
  }
}
