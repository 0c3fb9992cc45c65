/*
 * Turns a Retrofit from its provider into a CompletedDataSource through
 * EvvatiaModule.INSTANCE.provideCompletedService; a null result is rejected with an exception.
 */
package com.evvatia.w.di;

import com.evvatia.w.outing.CompletedDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class EvvatiaModule_ProvideCompletedServiceFactory implements Factory<CompletedDataSource> {
  /**
   * Holding the provider defers getting the Retrofit until get() is called.
   */
  private final Provider<Retrofit> retrofitProvider;

  public EvvatiaModule_ProvideCompletedServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CompletedDataSource get() {
    return provideCompletedService(retrofitProvider.get());
  }

  public static EvvatiaModule_ProvideCompletedServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new EvvatiaModule_ProvideCompletedServiceFactory(retrofitProvider);
  }

  public static CompletedDataSource provideCompletedService(Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so get()
    // never hands back null.
    return Preconditions.checkNotNullFromProvides(EvvatiaModule.INSTANCE.provideCompletedService(retrofit));
  }
}
