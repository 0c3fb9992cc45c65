/*
 * Produces a RevenueCatRepository from a Context by calling
 * EvvatiaModule.INSTANCE.provideRevenueCatRepository whenever get runs, using the Context the
 * provider returns at that moment. The static create method wraps a provider, and the static
 * provide method can be called directly with a Context.
 */
package com.evvatia.w.di;

import android.content.Context;

import com.evvatia.w.revenuecat.RevenueCatRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EvvatiaModule_ProvideRevenueCatRepositoryFactory implements Factory<RevenueCatRepository> {
  private final Provider<Context> contextProvider;

  public EvvatiaModule_ProvideRevenueCatRepositoryFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  // Nothing is cached here, so two get calls mean two calls into the module method; any
  // single-instance behaviour must come from scoping around this factory.
  @Override
  public RevenueCatRepository get() {
    return provideRevenueCatRepository(contextProvider.get());
  }

  public static EvvatiaModule_ProvideRevenueCatRepositoryFactory create(
      Provider<Context> contextProvider) {
    return new EvvatiaModule_ProvideRevenueCatRepositoryFactory(contextProvider);
  }

  // Throws rather than returning null if the module method yields null.
  public static RevenueCatRepository provideRevenueCatRepository(Context context) {
    return Preconditions.checkNotNullFromProvides(EvvatiaModule.INSTANCE.provideRevenueCatRepository(context));
  }
}
