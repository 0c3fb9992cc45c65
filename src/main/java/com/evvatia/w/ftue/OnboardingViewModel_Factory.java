/*
 * Dagger factory that builds an OnboardingViewModel. The view model receives the Application from
 * an injected provider, which is read once per get call.
 */
package com.evvatia.w.ftue;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingViewModel_Factory implements Factory<OnboardingViewModel> {
  private final Provider<Application> applicationProvider;

  public OnboardingViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OnboardingViewModel get() {
    // Each call builds a new view model; no instance is cached here.
    return newInstance(applicationProvider.get());
  }

  public static OnboardingViewModel_Factory create(Provider<Application> applicationProvider) {
    return new OnboardingViewModel_Factory(applicationProvider);
  }

  /**
   * Allows construction with a given Application, without going through a provider.
   */
  public static OnboardingViewModel newInstance(Application application) {
    return new OnboardingViewModel(application);
  }
}
