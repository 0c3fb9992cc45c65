/*
 * Registers AccountDevicesViewModel with Hilt's view model map. BindsModule maps the class key to
 * the view model binding. KeyModule adds the same lazy class key to the HiltViewModelMap key set.
 */
package com.evvatia.w.user.ui.devices;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class AccountDevicesViewModel_HiltModules {
  /**
   * Only a holder for the two nested modules; it is never instantiated.
   */
  private AccountDevicesViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AccountDevicesViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AccountDevicesViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AccountDevicesViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant true is the map value stored under this view model's class key in the key
      // set.
      return true;
    }
  }
}
