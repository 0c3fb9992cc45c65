/*
 * Registers ProviderDeviceSettingsViewModel with Hilt's view model map. BindsModule binds the
 * class under a lazy class key as a ViewModel. KeyModule puts the same key into the
 * HiltViewModelMap key set with the value true.
 */
package com.evvatia.w.user.ui.devices;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class ProviderDeviceSettingsViewModel_HiltModules {
  /**
   * Only holds the two nested modules and is never instantiated.
   */
  private ProviderDeviceSettingsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ProviderDeviceSettingsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ProviderDeviceSettingsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ProviderDeviceSettingsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
