/*
 * Registers UserToposViewModel with Hilt's view-model map. BindsModule maps the class key to the
 * instance typed as ViewModel, and KeyModule adds that same UserToposViewModel.class key to the
 * key set.
 */
package com.evvatia.w.user.ui.topos;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class UserToposViewModel_HiltModules {
  private UserToposViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(UserToposViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(UserToposViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(UserToposViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence in the set matters; the value is a constant true.
      return true;
    }
  }
}
