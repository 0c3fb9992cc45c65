/*
 * Hooks DeleteAccountReasonViewModel into Hilt's view model lookup. BindsModule maps the view
 * model's class key to the instance, and KeyModule puts true under that same key in the key set.
 */
package com.evvatia.w.account;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class DeleteAccountReasonViewModel_HiltModules {
  private DeleteAccountReasonViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DeleteAccountReasonViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DeleteAccountReasonViewModel vm);
  }

  /**
   * provide takes no input and returns true every time; the entry only marks that the class key is
   * present.
   */
  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DeleteAccountReasonViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
