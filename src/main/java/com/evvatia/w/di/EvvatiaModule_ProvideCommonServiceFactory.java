/*
 * Turns a Retrofit from its provider into a CommonDataSource via
 * EvvatiaModule.INSTANCE.provideCommonService, and throws if the module returns null.
 */
package com.evvatia.w.di;

import com.evvatia.w.common.data.CommonDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class EvvatiaModule_ProvideCommonServiceFactory implements Factory<CommonDataSource> {
  private final Provider<Retrofit> retrofitProvider;

  public EvvatiaModule_ProvideCommonServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CommonDataSource get() {
    // Each call fetches the Retrofit again and keeps no result, so repeated get() calls each reach
    // the module.
    return provideCommonService(retrofitProvider.get());
  }

  public static EvvatiaModule_ProvideCommonServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new EvvatiaModule_ProvideCommonServiceFactory(retrofitProvider);
  }

  /**
   * Static entry for callers that already hold a Retrofit.
   */
  public static CommonDataSource provideCommonService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(EvvatiaModule.INSTANCE.provideCommonService(retrofit));
  }
}
