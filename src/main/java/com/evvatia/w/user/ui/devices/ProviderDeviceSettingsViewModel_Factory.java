/*
 * Builds ProviderDeviceSettingsViewModel instances for Dagger. The constructor and create() store
 * three providers. Each get() resolves the context, UserRepository and AuroraRepository and passes
 * them straight to the constructor. Unlike AccountDevicesViewModel_Factory, there is no
 * field-injection step afterwards, so the instance is complete when newInstance returns.
 */
package com.evvatia.w.user.ui.devices;

import android.content.Context;

import com.evvatia.w.user.repository.AuroraRepository;
import com.evvatia.w.user.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProviderDeviceSettingsViewModel_Factory implements Factory<ProviderDeviceSettingsViewModel> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AuroraRepository> auroraRepositoryProvider;

  public ProviderDeviceSettingsViewModel_Factory(Provider<Context> applicationContextProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AuroraRepository> auroraRepositoryProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.auroraRepositoryProvider = auroraRepositoryProvider;
  }

  @Override
  public ProviderDeviceSettingsViewModel get() {
    // The arguments go in the order context, UserRepository, AuroraRepository, which is the
    // reverse of the repository order in AccountDevicesViewModel_Factory.
    return newInstance(applicationContextProvider.get(), userRepositoryProvider.get(), auroraRepositoryProvider.get());
  }

  public static ProviderDeviceSettingsViewModel_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AuroraRepository> auroraRepositoryProvider) {
    return new ProviderDeviceSettingsViewModel_Factory(applicationContextProvider, userRepositoryProvider, auroraRepositoryProvider);
  }

  /**
   * Builds the instance from values that are already resolved, for callers that bypass the
   * providers.
   */
  public static ProviderDeviceSettingsViewModel newInstance(Context applicationContext,
      UserRepository userRepository, AuroraRepository auroraRepository) {
    return new ProviderDeviceSettingsViewModel(applicationContext, userRepository, auroraRepository);
  }
}
