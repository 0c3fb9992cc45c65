/*
 * Supplies an ObjectSingleton to the dependency graph by reading a Context and a CommonRepository
 * from their providers and passing both to EvvatiaModule.INSTANCE.provideObjectSingleton. The
 * static create method wraps two providers in a new factory. The static provideObjectSingleton
 * lets callers pass the two values directly.
 */
package com.evvatia.w.di;

import android.content.Context;

import com.evvatia.w.common.data.CommonRepository;
import com.evvatia.w.shared.ObjectSingleton;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EvvatiaModule_ProvideObjectSingletonFactory implements Factory<ObjectSingleton> {
  private final Provider<Context> contextProvider;

  private final Provider<CommonRepository> commonRepositoryProvider;

  public EvvatiaModule_ProvideObjectSingletonFactory(Provider<Context> contextProvider,
      Provider<CommonRepository> commonRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
  }

  // Both providers are queried on every call, so whether repeated calls share one ObjectSingleton
  // depends on how this factory is scoped, not on this method.
  @Override
  public ObjectSingleton get() {
    return provideObjectSingleton(contextProvider.get(), commonRepositoryProvider.get());
  }

  public static EvvatiaModule_ProvideObjectSingletonFactory create(
      Provider<Context> contextProvider, Provider<CommonRepository> commonRepositoryProvider) {
    return new EvvatiaModule_ProvideObjectSingletonFactory(contextProvider, commonRepositoryProvider);
  }

  // A null result from the module method makes checkNotNullFromProvides throw, so this method
  // never returns null.
  public static ObjectSingleton provideObjectSingleton(Context context,
      CommonRepository commonRepository) {
    return Preconditions.checkNotNullFromProvides(EvvatiaModule.INSTANCE.provideObjectSingleton(context, commonRepository));
  }
}
