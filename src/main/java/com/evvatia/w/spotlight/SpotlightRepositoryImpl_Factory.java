/*
 * Builds SpotlightRepositoryImpl from a Context that is taken from its provider each time get()
 * runs. Which Context arrives, application or otherwise, is decided by that provider's binding
 * rather than here.
 */
package com.evvatia.w.spotlight;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SpotlightRepositoryImpl_Factory implements Factory<SpotlightRepositoryImpl> {
  private final Provider<Context> contextProvider;

  public SpotlightRepositoryImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SpotlightRepositoryImpl get() {
    // The provider is queried on each call, so repeated calls create separate repository objects
    // unless a scope caches them.
    return newInstance(contextProvider.get());
  }

  public static SpotlightRepositoryImpl_Factory create(Provider<Context> contextProvider) {
    return new SpotlightRepositoryImpl_Factory(contextProvider);
  }

  public static SpotlightRepositoryImpl newInstance(Context context) {
    return new SpotlightRepositoryImpl(context);
  }
}
