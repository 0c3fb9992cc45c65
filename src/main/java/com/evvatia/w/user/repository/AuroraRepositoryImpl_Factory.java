/*
 * Builds AuroraRepositoryImpl objects for Dagger from a provider of AuroraApi. get() fetches an
 * AuroraApi on each call and passes it to newInstance, which invokes the constructor.
 */
package com.evvatia.w.user.repository;

import com.evvatia.w.user.datasource.AuroraApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuroraRepositoryImpl_Factory implements Factory<AuroraRepositoryImpl> {
  private final Provider<AuroraApi> auroraApiProvider;

  public AuroraRepositoryImpl_Factory(Provider<AuroraApi> auroraApiProvider) {
    this.auroraApiProvider = auroraApiProvider;
  }

  @Override
  public AuroraRepositoryImpl get() {
    return newInstance(auroraApiProvider.get());
  }

  public static AuroraRepositoryImpl_Factory create(Provider<AuroraApi> auroraApiProvider) {
    return new AuroraRepositoryImpl_Factory(auroraApiProvider);
  }

  /**
   * Static, so a component that already holds an AuroraApi can build the repository directly.
   */
  public static AuroraRepositoryImpl newInstance(AuroraApi auroraApi) {
    return new AuroraRepositoryImpl(auroraApi);
  }
}
